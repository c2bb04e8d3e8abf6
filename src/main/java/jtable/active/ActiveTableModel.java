package jtable.active;

import javax.swing.table.TableModel;

public interface ActiveTableModel extends TableModel {
    /** True when the table may refresh its rows itself after scrolling. */
    boolean canUseLegacy();
}
