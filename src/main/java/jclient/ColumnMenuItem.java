/*
 * Menu entry for one column that runs a ColumnAction and is shown only while its column is missing
 * from the owner menu's visible columns for the current layout. DummyColumn entries stay shown.
 */
package jclient;

import javax.swing.JMenuItem;

import jcolumn.Column;
import jcolumn.DummyColumn;

import jtscomponents.menu.VisibilityMenuItem;

class ColumnMenuItem extends JMenuItem implements VisibilityMenuItem {
  public ColumnMenuItem(ColumnsMenu columnsMenu, Column column) {
    super(new ColumnAction(columnsMenu, column));
    this.owner = columnsMenu;
    this.column = column;
    setToolTipText(this.column.getToolTip(null));
    this.dummyColumn = this.column instanceof DummyColumn;
  }

  @Override
  public void setVisible(boolean visible) {
    super.setVisible(visible);
  }

  /**
   * Returns the state actually applied, so callers can count shown entries. A DummyColumn entry is
   * never hidden here.
   */
  public boolean updateVisibility() {
    boolean visible = dummyColumn || !ColumnsMenu.getVisibleColumns(owner, ColumnsMenu.getLayout
        (owner)).contains(column);
    setVisible(visible);
    return isVisible();
  }

  public String getColumnTitle() {
    return column.getTitle();
  }
  @Override
  public String toString() {
    return column.getTitle();
  }

  private Column column;
  private final boolean dummyColumn;
  final ColumnsMenu owner;
}
