package jclient;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jcolumn.Column;

import jtable.layout.TableLayout;
import jtable.layout.ValueFunction;

import jutils.Colors;

/**
 * The rows of a table and the values calculated over them. A layout chooses the rows; without one
 * every row that is not a summary counts. Double.MAX_VALUE means no value.
 */
public class RowTable extends AbstractTableModel implements RowListener {
    private final List<AbstractRow> m_rows = new ArrayList<>();
    private final List<Column> m_columns;
    private boolean m_loaded;

    public RowTable(List<Column> columns) {
        m_columns = columns;
    }

    public int getRowCount() { return m_rows.size(); }

    public int getColumnCount() { return m_columns.size(); }

    public String getColumnName(int column) { return m_columns.get(column).getTitle(); }

    public Column getColumn(int column) { return m_columns.get(column); }

    public Object getValueAt(int row, int column) { return m_rows.get(row); }

    public AbstractRow getRow(int i) { return m_rows.get(i); }

    void remove(AbstractRow row) {
        m_rows.remove(row);
        fireTableDataChanged();
    }

    /** Puts the rows in the given order. */
    public void setRows(List<AbstractRow> rows) {
        m_rows.clear();
        m_rows.addAll(rows);
        fireTableDataChanged();
    }

    /** All rows are in: the tables's values are ready. */
    public void setLoaded(LoadEvent event) {
        m_loaded = true;
        for (AbstractRow row : new ArrayList<>(m_rows)) {
            if (row instanceof CurrencyRow) ((CurrencyRow) row).onLoaded(event);
        }
    }

    public boolean isReady(TableLayout layout) { return m_loaded; }

    public Colors colors() { return new Colors(Color.black, new Color(0xEE, 0xF2, 0xF7)); }

    private boolean counts(AbstractRow row, TableLayout layout) {
        return layout == null ? !row.isSummaryRow() : layout.includes(row);
    }

    /** The function over the chosen rows, skipping rows without a value. */
    public double calculate(ValueFunction function, TableLayout layout, boolean onDemand) {
        double total = Double.MAX_VALUE;
        for (AbstractRow row : m_rows) {
            double value = counts(row, layout) ? function.value(row) : Double.MAX_VALUE;
            if (value != Double.MAX_VALUE) total = total == Double.MAX_VALUE ? value : function.combine(total, value);
        }
        return total;
    }

    public void accumulate(AccumulatingSum sum, TableLayout layout) {
        for (AbstractRow row : m_rows) {
            if (counts(row, layout)) sum.add(row);
        }
    }

    public void attach(CurrencyRow row, int rate) {}

    public void detach(CurrencyRow row) {}

    void rowChanged(AbstractRow row) {
        int i = m_rows.indexOf(row);
        if (i >= 0) fireTableRowsUpdated(i, i);
    }
}
