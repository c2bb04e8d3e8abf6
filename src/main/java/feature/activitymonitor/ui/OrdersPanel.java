/*
 * Orders tab. It builds an OrdersModel over the ORDERS column set and shows it in a styled,
 * scrollable OrdersActivityTable. Selection comes from a BasicSelectionProvider bound to that
 * table and to the current group. Construction, account changes and onOrdersFilterChanged each
 * reload the model and repaint the table, and visibility switches the model between active and
 * inactive. release() lets the base class unregister from the config, then frees the model, filter
 * panel, selection provider and header mouse listener.
 */
package feature.activitymonitor.ui;

import feature.activityindicator.ActivityIndicator;
import feature.activitymonitor.ActivityMonitorContent;
import feature.activitymonitor.ActivityMonitorHost;
import feature.group.GroupSupport;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jclient.ColumnSpec;
import jclient.CustomTable;

import jcolumn.ColumnMouseListener;
import jcolumn.ColumnSets;
import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.BasicSelectionProvider;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import jtable.layout.LayoutStyles;

import trader.common.DataSource;
import trader.common.DataSources;
import trader.common.tag.Tags;

public class OrdersPanel extends ActivityMonitorPanel {
   private static final String ordersKey = "orders";

   private final OrdersFilterPanel filterPanel;
   private final OrdersModel orderModel;
   private final OrdersActivityTable ordersTable;
   private final BasicSelectionProvider selection;
   private final ColumnMouseListener columnListener;
   
   public OrdersPanel(ActivityMonitorHost host) {
      super(ordersKey);
      // The host's content is cast to ActivityMonitorContent, so a host holding another kind of
      // content fails here with a ClassCastException.
      filterPanel = new OrdersFilterPanel(this,((ActivityMonitorContent)host.getContent()).getOrdersSettings());
      orderModel = new OrdersModel(ColumnSets.ORDERS.getDefinition(), LayoutStyles.DEFAULT, true, this, host);
      ordersTable = new OrdersActivityTable(orderModel);
      // Header mouse events go to a ColumnHeaderUpdater; the instance is kept in a field so
      // release() can remove that same listener.
      columnListener = new ColumnHeaderUpdater(ordersTable,3004);
      ordersTable.addColumnMouseListener(columnListener);
      styleTable(ordersTable);
      JScrollPane scrollPane = wrapInScrollPane(ordersTable);
      setLayout(new BorderLayout());
      add(scrollPane,BorderLayout.CENTER);
      // The provider is created only after the table exists, because it is bound to that table.
      selection = new BasicSelectionProvider(host.getSelectionOwner(),Context.ACTIVITY_MONITOR_ORDERS,ordersTable);
      selection.addGroup(GroupSupport.current());
      // Layout and the first load run last, once the table, scroll pane and selection provider are
      // all in place.
      updateTableLayout();
      refreshOrders();
   }

   @Override
   public JPanel getFilterPanel() {
      return filterPanel;
   }

   @Override
   public SelectionProvider getSelectionProvider() {
      return selection;
   }

   @Override
   public HotkeyMgr getHotkeyMgr() {
      return getClient().getHotkeyMgr();
   }

   @Override
   public Columns getColumns() {
      return ColumnSets.ORDERS.getDefinition().getColumns();
   }
   

   // ================== onactivated ========================
   
   @Override
   public void onActivated() {
      filterPanel.activate();
   }
   
   // =================== onVisibilityChanged ====================
   
   @Override
   public void onVisibilityChanged(boolean visible) {
      // Hiding the tab sets the model inactive, and showing it sets the model active again.
      orderModel.setActive(visible);
   }
   
   
   // =================== reload orders =========================
   
   private void refreshOrders() {
      // The model reloads first, so the repaint that follows draws the new rows.
      orderModel.reload();
      ordersTable.repaint();
   }


   @Override
   public void release() {
      super.release();
      // The model is destroyed only after super.release() has taken the panel off the config
      // listeners.
      orderModel.destroy();
      filterPanel.release();
      selection.dispose();
      ordersTable.removeColumnMouseListener(columnListener);
   }
   
   @Override
   public void onAccountChanged() {
      refreshOrders();
   }

   void onOrdersFilterChanged() {
      refreshOrders();
      // Unlike an account change, a filter change also refreshes the global ActivityIndicator.
      ActivityIndicator.refresh();
   }
   
   @Override
   public String getTitle() {
      return Tags.ORDERS.getText();
   }
   
   @Override
   public String getLayoutKey() {
      return Tags.ORDERS_LAYOUT.getId();
   }
   
   public CustomTable getOrdersTable() {
      return ordersTable;
   }
   
   @Override
   public JTable getTable() {
      return getOrdersTable();
   }
   
   @Override
   public ColumnSpec[] getColumnSpecs() {
      return orderModel.getColumnSpecs();
   }

   @Override
   public DataSource getDataSource() {
      return DataSources.ORDERS;
   }
   
   @Override
   public void setPinked(boolean pinked) {ordersTable.goPink(pinked);}
   
   public OrdersFilterType getFilterType() {return filterPanel.getFilterType(); }
}
