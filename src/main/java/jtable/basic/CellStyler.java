package jtable.basic;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Final touches on a rendered cell: the full text as tooltip when the column is too narrow to
 * show it.
 */
public final class CellStyler {
    public static void decorate(JLabel label, JTable table, int column, Object value) {
        String text = value != null ? value.toString() : label.getText();
        boolean clipped = text != null && column >= 0 && column < table.getColumnCount()
                && label.getPreferredSize().width > table.getColumnModel().getColumn(column).getWidth();
        label.setToolTipText(clipped ? text : null);
    }
}
