package jtscomponents.table.sparse;

import java.awt.Dimension;

import javax.swing.JTable;

/**
 * Shows a sparse table's values.
 */
public class SparseTableView extends JTable {
    public SparseTableView(SparseTableLayoutModel model) {
        super(model);
        setForeground(java.awt.Color.WHITE);
    }

    /** A compact view has no header and short rows. */
    public void setCompact(boolean compact) {
        if (compact) {
            setTableHeader(null);
        }
        setRowHeight(compact ? 14 : 18);
    }

    public void setVisibleRowCount(int rows) {
        setPreferredScrollableViewportSize(new Dimension(getPreferredScrollableViewportSize().width, rows * getRowHeight()));
    }
}
