/*
 * Lists the executions that the account filter accepts, newest first, in six fixed columns. load
 * takes a snapshot from the store, filters it and swaps in the new row list. subscribe makes each
 * store notice call refresh, which reloads and repaints the table given through setTable, if one
 * was given. dispose removes that subscription.
 */
package jexec;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import feature.activitymonitor.ui.AccountExecFilter;

import standin.BrokerServer;

/**
 * Table of the executions that the filter accepts, newest first: loaded once, then kept current by
 * subscribing to the store.
 */
public class ReportModel extends AbstractTableModel implements ChangeListener {
    /**
     * getValueAt serves indices 0 to 5 in this order.
     */
    public static final String[] COLUMNS = {"Time", "Action", "Quantity", "Symbol", "Price", "Account"};
    private final ExecutionStore m_store;
    private final AccountExecFilter m_filter;
    private List<BrokerServer.Execution> m_rows = new ArrayList<>();
    /**
     * Null until setTable is called; while it is null, refresh only reloads.
     */
    private JTable m_table;

    protected ReportModel(ExecutionStore store, AccountExecFilter filter) {
        m_store = store;
        m_filter = filter;
    }

    public void setTable(JTable table) {
        m_table = table;
    }

    public void load() {
        List<BrokerServer.Execution> rows = new ArrayList<>();
        for (BrokerServer.Execution e : m_store.getExecutions()) {
            if (m_filter.test(e)) {
                // Inserting at index 0 reverses the store's order, so the last execution in the
                // store becomes row 0.
                rows.add(0, e);
            }
        }
        // The list is swapped whole before notifying, so getValueAt never sees a half-built list.
        m_rows = rows;
        fireTableDataChanged();
    }

    public void subscribe() {
        m_store.addListener(this);
    }

    public void refresh() {
        load();
        if (m_table != null) {
            m_table.repaint();
        }
    }

    public void dispose() {
        m_store.removeListener(this);
    }

    public void stateChanged(ChangeEvent e) {
        refresh();
    }

    public int getRowCount() {
        return m_rows.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    /** Quantity and price are numbers; they sort and show as such. */
    public Class getColumnClass(int column) {
        return column == 2 || column == 4 ? Double.class : Object.class;
    }

    public Object getValueAt(int row, int column) {
        BrokerServer.Execution e = m_rows.get(row);
        switch (column) {
            // Date takes milliseconds since the epoch, so e.time is read in that unit.
            case 0: return new Date(e.time);
            case 1: return e.side;
            case 2: return e.quantity;
            case 3: return m_store.getSymbol(e);
            case 4: return e.price;
            // Column 5 and any higher index show the account.
            default: return e.account;
        }
    }
}
