package jtscomponents.table.sparse;

import jclient.RowSource;

/**
 * Joins a sparse table's row source and its view.
 */
public class SparseTableSupport {
    private RowSource m_rowSource;

    public void setRowSource(RowSource rowSource) {
        m_rowSource = rowSource;
    }

    public RowSource getRowSource() {
        return m_rowSource;
    }

    /** The view follows the layout model, which refreshes from the row source. */
    public void setView(SparseTableView view) {
        ((SparseTableLayoutModel) view.getModel()).refresh();
    }
}
