/*
 * Presents a delegate table model's rows through the permutation m_order, where view row i shows
 * delegate row m_order[i]. Reads, edits and editability all pass through that map. The model
 * listens to the delegate: a structure change drops the cached sort types and rebuilds the order,
 * plain updates only repaint, and other changes re-sort. sorted() ranks the delegate's row objects
 * by the primary sort column and then the secondary one. Cell values are turned into numbers where
 * they parse, and the result is mapped back to delegate indexes.
 */
package jcolumn.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import jclient.OrderRow;
import jclient.page.Page;
import jclient.record.PagePosition;

/**
 * Shows the rows of a table model in sort order; rows compare by their cell values, numbers as
 * numbers.
 */
public class SortableTableModel extends AbstractTableModel implements SortModel, TableModelListener {
    private final TableModel m_delegate;
    private final SortState m_state = new SortState();
    /**
     * One instance is cached per model column, so SortState's identity checks match the type of
     * the same column.
     */
    private SortColumnType[] m_types = new SortColumnType[0];
    /**
     * Its length is the view's row count and may lag behind the delegate until the next reorder.
     */
    private int[] m_order = new int[0];

    SortableTableModel(TableModel delegate) {
        m_delegate = delegate;
        m_delegate.addTableModelListener(this);
        // No primary column exists yet, so the first order is the identity.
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
        // An index outside the delegate's columns yields NONE, so such a click does not sort.
        if (column < 0 || column >= getColumnCount())
            return SortColumnType.NONE;
        // A change in column count rebuilds the cache, so earlier type instances stop matching new
        // lookups.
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
        // On a header-row event (a structure change), the cached types are dropped before
        // reordering, and listeners are told the structure changed.
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            m_types = new SortColumnType[0];
            reorder();
            fireTableStructureChanged();
        } else if (e.getType() == TableModelEvent.UPDATE && m_order.length == m_delegate.getRowCount()) {
            rowsChanged();
        } else {
            // Inserts, deletes or a row-count mismatch rebuild the order from scratch.
            reorder();
            fireTableDataChanged();
        }
    }

    /** The rows in view order: the page's rows where the delegate is a page, else plain rows. */
    public List getRows() {
        List rows = new ArrayList();
        for (int row : m_order)
            rows.add(rowObject(row));
        return rows;
    }

    Object rowObject(int modelRow) {
        // For a delegate that is not a Page, each call makes a new OrderRow, which sorted() tells
        // apart by identity.
        return m_delegate instanceof Page ? ((Page) m_delegate).rowAt(modelRow) : new OrderRow();
    }

    public boolean supportsSorting(OrderRow row, PagePosition pages) {
        return m_state.primary() != SortColumnType.NONE;
    }

    public boolean supportsColumnSorting(OrderRow row, PagePosition pages) {
        // Column sorting also needs the primary column to still exist in the delegate; the answer
        // depends only on the sort state.
        return supportsSorting(row, pages) && m_state.primary().column() < getColumnCount();
    }

    /** A row's data arrived: its place in the order may have changed. */
    public void snapshotArrived(OrderRow row, long timestamp) {
        if (!supportsColumnSorting(row, PagePosition.FIRST))
            return;
        // A new snapshot re-sorts the whole order and repaints every row, not just the one that
        // changed.
        m_order = sorted();
        rowsChanged();
    }

    void applyOrder(int[] order) {
        // A paged order collected while rows were added or removed no longer matches the delegate,
        // so a fresh sort replaces it.
        if (order.length != m_delegate.getRowCount())
            order = sorted();
        m_order = order;
        rowsChanged();
    }

    private void rowsChanged() {
        // Skipped when there are no rows, because a range from 0 to -1 would be empty.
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

    /**
     * The delegate's rows in the order of the sort state: the primary column, then the secondary,
     * compared through the composite in the sort direction.
     */
    int[] sorted() {
        final List rows = new ArrayList();
        // Maps each row object to its delegate index by identity, so the comparators can find a
        // row's cells after the list is shuffled, and rows that compare equal stay distinct.
        final Map index = new IdentityHashMap();
        for (int i = 0; i < m_delegate.getRowCount(); i++) {
            rows.add(rowObject(i));
            index.put(rows.get(i), Integer.valueOf(i));
        }
        final CellComparator primary = new CellComparator(m_state.primary(), index);
        final CellComparator secondary = new CellComparator(m_state.secondary(), index);
        CompositeComparator composite = new CompositeComparator();
        // The direction is passed as 1 for ascending and -1 for descending. The secondary column
        // is consulted only when the primary cells tie.
        composite.setComparators(null, new Comparator() {
            public int compare(Object r1, Object r2) {
                int result = primary.compareCells((OrderRow) r1, (OrderRow) r2);
                return result != 0 ? result : secondary.compareCells((OrderRow) r1, (OrderRow) r2);
            }
        }, m_state.isAscending() ? 1 : -1);
        // Collections.sort is stable, so rows that tie on both columns keep their delegate order.
        Collections.sort(rows, composite);
        int[] order = new int[rows.size()];
        for (int i = 0; i < order.length; i++)
            order[i] = ((Integer) index.get(rows.get(i))).intValue();
        return order;
    }

    /** Compares rows by the cells of a sort column: numbers by value, other text as text. */
    private class CellComparator extends ColumnValueComparator {
        private final int m_column;
        private final Map m_index;
        private final StringColumnComparator m_text = new StringColumnComparator() {
            public String stringValue(OrderRow row) {
                Object value = cell(row);
                return value == null ? null : value.toString();
            }
        };

        CellComparator(SortColumnType type, Map index) {
            // A column beyond the current count becomes -1, as NONE already is, and compareCells
            // then reports a tie.
            m_column = type.column() < getColumnCount() ? type.column() : -1;
            m_index = index;
        }

        public double columnValue(OrderRow row) {
            // Called only after compareCells has checked that both cells are Doubles.
            return ((Double) cell(row)).doubleValue();
        }

        Object cell(OrderRow row) {
            return sortValue(((Integer) m_index.get(row)).intValue(), m_column);
        }

        int compareCells(OrderRow r1, OrderRow r2) {
            if (m_column < 0)
                return 0;
            // Two numeric cells compare by value, so "10" sorts after "9". If either cell is text
            // or empty, both compare as text.
            return cell(r1) instanceof Double && cell(r2) instanceof Double ? compareRows(r1, r2) : m_text.compareRows(r1, r2);
        }
    }

    /** A cell as a Double when it shows a number, else as its text; null when empty. */
    private Object sortValue(int modelRow, int column) {
        Object value = m_delegate.getValueAt(modelRow, column);
        if (value instanceof Number)
            return ((Number) value).doubleValue();
        String text = value == null ? "" : value.toString().trim();
        try {
            // Thousands separators are removed, so "1,234.5" sorts as 1234.5. Blank cells become
            // null, and text that does not parse stays as its trimmed text.
            return text.isEmpty() ? null : Double.valueOf(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
