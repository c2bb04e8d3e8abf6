/*
 * Table model of portfolio positions for the Portfolio panel. Its holder fills it through the
 * static addPosition and clears it through clear. onConfigChanged hands reloading back to the
 * holder. Cell updates go through a coalescing task that reports all rows as updated in one event;
 * destroy stops that task.
 */
package feature.activitymonitor.ui;

import app.portfolio.Position;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jcolumn.ColumnSets;

import jutils.thread.CoalescingTask;
import jutils.thread.TaskFactory;

/**
 * The positions of the Portfolio panel, filled from the account's portfolio by its holder.
 */
class PortfolioActivityTable extends AbstractTableModel {
   private final PortfolioTableHolder holder;
   private final List positions = new ArrayList();
   /**
    * Schedules merge into one run that reports rows 0 to getRowCount() - 1 as updated; with no
    * rows the range is 0 to -1.
    */
   private final CoalescingTask fastRefresh = TaskFactory.create(10, new Runnable() {
      public void run() {
         fireTableRowsUpdated(0, getRowCount() - 1);
      }
   });

   PortfolioActivityTable(PortfolioTableHolder holder) {
      this.holder = holder;
   }

   static Comparator getColumnComparator() {
      return new ItemComparator();
   }

   static void addPosition(PortfolioActivityTable table, Position position) {
      // Adding fires no table event; the new row appears once a later event reaches the table.
      table.positions.add(position);
   }

   static void scheduleFastRefresh(PortfolioActivityTable table) {
      table.fastRefresh.schedule();
   }

   void clear() {
      positions.clear();
      fireTableDataChanged();
   }

   /** Settings or portfolio changed: the holder loads the positions again. */
   void onConfigChanged() {
      holder.load();
   }

   void destroy() {
      fastRefresh.destroy();
   }

   jclient.ColumnSpec[] getColumnSpecs() {
      return ColumnSets.PORTFOLIO.getSpecs();
   }

   public int getRowCount() {
      return positions.size();
   }

   public int getColumnCount() {
      return ColumnSets.PORTFOLIO.getSpecs().length;
   }

   public String getColumnName(int column) {
      return ColumnSets.PORTFOLIO.getSpecs()[column].getName();
   }

   public Object getValueAt(int row, int column) {
      Position p = (Position) positions.get(row);
      switch (column) {
         case 0: return p.getSortKey();
         // A position without a security type shows an empty string instead of null.
         case 1: return p.getSecType() == null ? "" : p.getSecType().getCode();
         case 2: return p.getQuantity();
         case 3: return p.getMarketPrice();
         default: return p.getAccountCode();
      }
   }
}
