package feature.activitymonitor.ui;

import java.awt.event.MouseEvent;

import javax.swing.RowSorter;
import javax.swing.table.TableRowSorter;

import jclient.CustomTable;

import jcolumn.ColumnMouseListener;

/**
 * A click on a column header sorts the table by that column, then reverses the order.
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
      }
      sorter.toggleSortOrder(table.convertColumnIndexToModel(column));
   }
}
