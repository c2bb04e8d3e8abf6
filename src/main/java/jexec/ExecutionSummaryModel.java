/*
 * Groups the executions that the account filter accepts into rows keyed by symbol, side and
 * account. Each row holds the summed quantity and the quantity-weighted average price. reload
 * rebuilds both parallel lists from a fresh snapshot of the store and tells the table.
 * stateChanged calls it only while the model is active. Row i of m_keys always matches row i of
 * m_sums.
 */
package jexec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import feature.activitymonitor.ui.AccountExecFilter;

import jclient.ClientApp;
import jclient.ColumnSpec;

import jcolumn.ColumnSets;

import standin.BrokerServer;

/**
 * The accepted executions summed per account, symbol and side: quantity and average price.
 * While active it follows the execution store.
 */
public class ExecutionSummaryModel extends AbstractTableModel implements ChangeListener {
    private final AccountExecFilter m_filter;
    private final ColumnSets m_columns;
    /**
     * Per row, the total quantity and the sum of quantity times price.
     */
    private List<double[]> m_sums = new ArrayList<>();
    /**
     * Per row, the symbol, side and account, in the order the columns read them.
     */
    private List<String[]> m_keys = new ArrayList<>();
    private boolean m_active;

    protected ExecutionSummaryModel(AccountExecFilter filter, ColumnSets columns) {
        m_filter = filter;
        m_columns = columns;
    }

    private static ExecutionStore store() {
        return ClientApp.getInstance().getExecutionStore();
    }

    public void setActive(boolean active) {
        m_active = active;
    }

    public void reload() {
        ExecutionStore store = store();
        // LinkedHashMap keeps the rows in the order in which each group first appears in the
        // store's list.
        Map<String, double[]> sums = new LinkedHashMap<>();
        Map<String, String[]> keys = new LinkedHashMap<>();
        for (BrokerServer.Execution e : store.getExecutions()) {
            if (!m_filter.test(e)) {
                continue;
            }
            String[] key = {store.getSymbol(e), e.side, e.account};
            // The joined text finds the group, for example "SYM|side|acct"; the array keeps the
            // parts for the columns.
            String id = String.join("|", key);
            double[] sum = sums.get(id);
            if (sum == null) {
                sum = new double[2];
                sums.put(id, sum);
                keys.put(id, key);
            }
            sum[0] += e.quantity;
            // For example, fills of 100 at 10 and 300 at 12 give {400, 4600}, so column 3 shows
            // 4600 / 400 = 11.5.
            sum[1] += e.quantity * e.price;
        }
        // Both lists are replaced whole and kept index-aligned before the table is told.
        m_keys = new ArrayList<>(keys.values());
        m_sums = new ArrayList<>(sums.values());
        fireTableDataChanged();
    }

    public void destroy() {
        m_active = false;
        // Clearing m_active first means a store notice still queued on the event thread does no
        // reload.
        store().removeListener(this);
    }

    public ColumnSpec[] getColumnSpecs() {
        return m_columns.getSpecs();
    }

    public void stateChanged(ChangeEvent e) {
        if (m_active) {
            reload();
        }
    }

    public int getRowCount() {
        return m_keys.size();
    }

    public int getColumnCount() {
        return m_columns.getSpecs().length;
    }

    public String getColumnName(int column) {
        return m_columns.getSpecs()[column].getName();
    }

    /** Quantity and average price are numbers; they sort and show as such. */
    public Class getColumnClass(int column) {
        return column == 2 || column == 3 ? Double.class : Object.class;
    }

    public Object getValueAt(int row, int column) {
        double[] sum = m_sums.get(row);
        switch (column) {
            case 0: return m_keys.get(row)[0];
            case 1: return m_keys.get(row)[1];
            case 2: return sum[0];
            // A zero total quantity shows 0 instead of dividing by zero.
            case 3: return sum[0] == 0 ? 0 : sum[1] / sum[0];
            // Column 4 and any higher index show the account.
            default: return m_keys.get(row)[2];
        }
    }
}
