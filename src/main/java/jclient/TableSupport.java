package jclient;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import jtable.basic.BasicTable;

/**
 * Shared services of the client's tables.
 */
public class TableSupport {
    /** The factory of column models: this support itself. */
    public TableSupport getColumnModelFactory() {
        return this;
    }

    /** Activity Monitor tables share one column model, so their columns move together. */
    public TableColumnModel createColumnModel(JTable table) {
        return ClientApp.getInstance().getActivityMonitorManager().getColumnModel((BasicTable) table);
    }
}
