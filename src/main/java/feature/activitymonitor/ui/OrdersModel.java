/*
 * Table model of placed orders from the client's order registry, filtered by the Orders panel's
 * current filter type. While active, it listens to the registry and rebuilds its whole row list on
 * each change. Calling setActive(false) or destroy stops the listening and leaves the last rows in
 * place. Columns come from the given column sets, and getValueAt maps column positions to fields
 * of each order's server order.
 */
package feature.activitymonitor.ui;

import feature.activitymonitor.ActivityMonitorHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import jclient.ColumnSpec;
import jclient.PlacedOrder;

import jcolumn.ColumnSets;

import jtable.layout.LayoutStyles;

import standin.BrokerServer;

/**
 * The orders of this session that the panel's filter accepts, of every account. While active it
 * follows the order registry.
 */
class OrdersModel extends AbstractTableModel implements ChangeListener {
   private final ColumnSets columns;
   private final OrdersPanel panel;
   /**
    * Reload replaces this whole list before firing the data-changed event; the list is never
    * edited in place.
    */
   private List rows = new ArrayList();
   private boolean active;

   OrdersModel(ColumnSets columns, LayoutStyles style, boolean editable, OrdersPanel panel, ActivityMonitorHost host) {
      this.columns = columns;
      this.panel = panel;
   }

   void reload() {
      List result = new ArrayList();
      for (Iterator it = ActivityMonitorPanel.getClient().getOrderRegistry().getAll().iterator(); it.hasNext();) {
         PlacedOrder order = (PlacedOrder) it.next();
         if (accepts(order)) {
            result.add(order);
         }
      }
      rows = result;
      fireTableDataChanged();
   }

   private boolean accepts(PlacedOrder order) {
      OrdersFilterType filter = panel.getFilterType();
      // ALL accepts every order. Otherwise an order passes when "filter is LIVE" differs from
      // "order is done". For example, LIVE with a working order gives true != false, accepted;
      // COMPLETED with a done order gives false != true, accepted; LIVE with a done order gives
      // true != true, rejected.
      return filter == OrdersFilterType.ALL || (filter == OrdersFilterType.LIVE) != order.isDone();
   }

   void setActive(boolean active) {
      // A repeated call with the same state returns here, so the registry listener is not added
      // twice.
      if (active == this.active) {
         return;
      }
      this.active = active;
      if (active) {
         ActivityMonitorPanel.getClient().getOrderRegistry().addListener(this);
         // Reloading on activation picks up registry changes made while the model was inactive.
         reload();
      } else {
         ActivityMonitorPanel.getClient().getOrderRegistry().removeListener(this);
      }
   }

   void destroy() {
      setActive(false);
   }

   ColumnSpec[] getColumnSpecs() {
      return columns.getSpecs();
   }

   public void stateChanged(ChangeEvent e) {
      reload();
   }

   public int getRowCount() {
      return rows.size();
   }

   public int getColumnCount() {
      return columns.getSpecs().length;
   }

   public String getColumnName(int column) {
      return columns.getSpecs()[column].getName();
   }

   /** Quantity, limit, filled and average price are numbers; they sort and show as such. */
   public Class getColumnClass(int column) {
      return column == 1 || column == 4 || column == 6 || column == 7 ? Double.class : Object.class;
   }

   public Object getValueAt(int row, int column) {
      PlacedOrder info = (PlacedOrder) rows.get(row);
      BrokerServer.Order order = info.getServerOrder();
      switch (column) {
         case 0: return order.side;
         case 1: return order.quantity;
         case 2: return info.getSymbol();
         case 3: return order.type;
         // Only limit orders have a limit price; for every other order type this column gives
         // null.
         case 4: return "LMT".equals(order.type) ? (Object) order.limitPrice : null;
         case 5: return order.status;
         case 6: return order.filled;
         case 7: return order.avgFillPrice;
         // Column 8 and any higher index show the account.
         default: return order.account;
      }
   }
}
