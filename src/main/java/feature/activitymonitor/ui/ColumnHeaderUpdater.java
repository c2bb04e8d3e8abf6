package feature.activitymonitor.ui;

import java.awt.event.MouseEvent;

import javax.swing.RowSorter;
import javax.swing.table.TableRowSorter;

import jclient.CustomTable;

import jcolumn.ColumnMouseListener;

/**
 * The first click on a column header gives the table a sorter and sorts by that column; from then
 * on the header's own clicks sort and reverse the order.
 */
class ColumnHeaderUpdater implements ColumnMouseListener {
   private final CustomTable table;

   ColumnHeaderUpdater(CustomTable table, int id) {
      this.table = table;
   }

   public void columnClicked(int column, MouseEvent e) {
      RowSorter sorter = table.getRowSorter();
      if (sorter == null) {
         sorter = new TableRowSorter(table.getModel());
         table.setRowSorter(sorter);
         sorter.toggleSortOrder(table.convertColumnIndexToModel(column));
      }
   }
}
