package jtscomponents.table.sparse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import jcolumn.Layout;

/**
 * Two columns, name and value, one row per current value of the support's row source.
 */
public class SparseTableLayoutModel extends AbstractTableModel {
    private final SparseTableSupport m_support;

    public SparseTableLayoutModel(SparseTableModel$SparseTableLayoutStyle style, Layout layout, SparseTableSupport support) {
        m_support = support;
    }

    /** Tells the view that the values changed. */
    public void refresh() {
        fireTableDataChanged();
    }

    private List<Map.Entry<String, String>> rows() {
        SparseRowSource source = (SparseRowSource) m_support.getRowSource();
        return source == null ? new ArrayList<>() : new ArrayList<>(source.getValues().entrySet());
    }

    public int getRowCount() {
        return rows().size();
    }

    public int getColumnCount() {
        return 2;
    }

    public Object getValueAt(int row, int column) {
        Map.Entry<String, String> entry = rows().get(row);
        return column == 0 ? entry.getKey() : entry.getValue();
    }
}
