/*
 * Renders a header cell with the table header's colours and the look-and-feel header border.
 * Selection and focus are never drawn.
 */
package jclient;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Renders a column header cell in the look of the table's header.
 */
public class HeaderCellRenderer extends DefaultTableCellRenderer {
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Selection and focus are passed as false, so a header cell never takes on the table's
        // selection colours.
        super.getTableCellRendererComponent(table, value, false, false, row, column);
        JTableHeader header = table == null ? null : table.getTableHeader();
        // With no table or no header the default colours stay in place; only the border is still
        // set.
        if (header != null) {
            setForeground(header.getForeground());
            setBackground(header.getBackground());
        }
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        return this;
    }
}
