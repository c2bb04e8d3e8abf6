package jcolumn.sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import jclient.OrderRow;
import jclient.record.PagePosition;

/**
 * Shows the rows of a table model in sort order; rows compare by their cell values, numbers as
 * numbers.
 */
public class SortableTableModel extends AbstractTableModel implements SortModel, TableModelListener {
    private final TableModel m_delegate;
    private final SortState m_state = new SortState();
    private SortColumnType[] m_types = new SortColumnType[0];
    private int[] m_order = new int[0];

    SortableTableModel(TableModel delegate) {
        m_delegate = delegate;
        m_delegate.addTableModelListener(this);
        reorder();
    }

    /** The model whose rows are shown sorted. */
    public TableModel getDelegate() {
        return m_delegate;
    }

    public SortState getSortState() {
        return m_state;
    }

    public SortColumnType columnTypeAt(int column) {
        if (column < 0 || column >= getColumnCount())
            return SortColumnType.NONE;
        if (m_types.length != getColumnCount())
            m_types = new SortColumnType[getColumnCount()];
        if (m_types[column] == null)
            m_types[column] = new SortColumnType(column);
        return m_types[column];
    }

    public int getRowCount() {
        return m_order.length;
    }

    public int getColumnCount() {
        return m_delegate.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return m_delegate.getColumnName(column);
    }

    @Override
    public Class getColumnClass(int column) {
        return m_delegate.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        return m_delegate.getValueAt(m_order[row], column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return m_delegate.isCellEditable(m_order[row], column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        m_delegate.setValueAt(value, m_order[row], column);
    }

    /** The delegate's row shown at a view row. */
    public int modelRow(int row) {
        return m_order[row];
    }

    public void tableChanged(TableModelEvent e) {
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            m_types = new SortColumnType[0];
            reorder();
            fireTableStructureChanged();
        } else if (e.getType() == TableModelEvent.UPDATE && m_order.length == m_delegate.getRowCount()) {
            rowsChanged();
        } else {
            reorder();
            fireTableDataChanged();
        }
    }

    /** The rows: the delegate's row objects where its cells hold them, else row indices. */
    public List getRows() {
        List rows = new ArrayList();
        for (int row : m_order)
            rows.add(rowObject(row));
        return rows;
    }

    Object rowObject(int modelRow) {
        Object value = m_delegate.getColumnCount() > 0 ? m_delegate.getValueAt(modelRow, 0) : null;
        return value instanceof OrderRow ? value : Integer.valueOf(modelRow);
    }

    public boolean supportsSorting(OrderRow row, PagePosition pages) {
        return m_state.primary() != SortColumnType.NONE;
    }

    public boolean supportsColumnSorting(OrderRow row, PagePosition pages) {
        return supportsSorting(row, pages) && m_state.primary().column() < getColumnCount();
    }

    /** A row's data arrived: its place in the order may have changed. */
    public void snapshotArrived(OrderRow row, long timestamp) {
        if (!supportsColumnSorting(row, PagePosition.FIRST))
            return;
        m_order = sorted();
        rowsChanged();
    }

    void applyOrder(int[] order) {
        if (order.length != m_delegate.getRowCount())
            order = sorted();
        m_order = order;
        rowsChanged();
    }

    private void rowsChanged() {
        if (m_order.length > 0)
            fireTableRowsUpdated(0, m_order.length - 1);
    }

    private void reorder() {
        m_order = supportsColumnSorting(null, PagePosition.FIRST) ? sorted() : identity();
    }

    private int[] identity() {
        int[] order = new int[m_delegate.getRowCount()];
        for (int i = 0; i < order.length; i++)
            order[i] = i;
        return order;
    }

    /** The delegate's rows in the order of the sort state. */
    int[] sorted() {
        Integer[] rows = new Integer[m_delegate.getRowCount()];
        for (int i = 0; i < rows.length; i++)
            rows[i] = i;
        final SortColumnType primary = m_state.primary();
        final SortColumnType secondary = m_state.secondary();
        final int direction = m_state.isAscending() ? 1 : -1;
        Arrays.sort(rows, new Comparator<Integer>() {
            public int compare(Integer r1, Integer r2) {
                int result = compareCells(r1, r2, primary);
                if (result == 0 && secondary != SortColumnType.NONE && secondary.column() < getColumnCount())
                    result = compareCells(r1, r2, secondary);
                return result * direction;
            }
        });
        int[] order = new int[rows.length];
        for (int i = 0; i < rows.length; i++)
            order[i] = rows[i];
        return order;
    }

    private int compareCells(int r1, int r2, SortColumnType type) {
        if (type == SortColumnType.NONE)
            return 0;
        Object v1 = sortValue(r1, type.column());
        Object v2 = sortValue(r2, type.column());
        if (v1 instanceof Double && v2 instanceof Double)
            return CompareUtils.compareDoubles((Double) v1, (Double) v2, false);
        return CompareUtils.compareStrings(v1 == null ? null : v1.toString(), v2 == null ? null : v2.toString());
    }

    /** A cell as a Double when it shows a number, else as its text; null when empty. */
    private Object sortValue(int modelRow, int column) {
        Object value = m_delegate.getValueAt(modelRow, column);
        if (value instanceof Number)
            return ((Number) value).doubleValue();
        String text = value == null ? "" : value.toString().trim();
        try {
            return text.isEmpty() ? null : Double.valueOf(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
