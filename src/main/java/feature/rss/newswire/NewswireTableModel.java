/*
 * A table model that holds no data of its own. Row count, column names and cells are read on
 * demand from the panel's columns and shown list, so a change is seen once fireTableDataChanged
 * runs.
 */
package feature.rss.newswire;

import javax.swing.table.AbstractTableModel;

class NewswireTableModel extends AbstractTableModel {

  final NewswirePanel owner;

  NewswireTableModel(NewswirePanel panel) { owner = panel; }

  public int getRowCount() { return owner.getShownItems().getItems().size(); }

  public int getColumnCount() { return NewswirePanel.columnsOf(owner).length; }

  @Override
  public String getColumnName(int column) { return NewswirePanel.columnsOf(owner)[column]; }

  public Object getValueAt(int row, int column) { return NewswirePanel.valueAt(owner, row, column); }

}
