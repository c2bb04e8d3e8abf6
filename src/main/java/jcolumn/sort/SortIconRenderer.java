package jcolumn.sort;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jclient.HeaderCellRenderer;

import jtable.basic.CellStyler;

/**
 * Renders the column header.
 */
public abstract class SortIconRenderer implements TableCellRenderer {
    /**
     * Static, so one label is shared by every header renderer and reconfigured on each call.
     */
    public static final TableCellRenderer defaultRenderer = createDefaultRenderer();


    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The cast holds because HeaderCellRenderer is a DefaultTableCellRenderer, which is a
        // JLabel.
        JLabel c = (JLabel) defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        c.putClientProperty("noDistinctFg", Boolean.FALSE);
        c.setFont(getFont(table));
        // Text sits left of the icon, putting the sort arrow on the right.
        c.setHorizontalTextPosition(SwingConstants.LEFT);
        // The icon is sized from the font set just above, so it scales with the header text.
        c.setIcon(getIcon(table, row, column, c.getFont().getSize()));
        // Styling runs last, after font and icon are in place.
        CellStyler.decorate(c, table, column, null);

        return c;
    }

    /**
     * Returns an icon for a column header.
     *
     * @param table   table.
     * @param row     virtual row index.
     * @param column  virtual column index.
     * @param iconDim icon size.
     * @return an icon for a column header or <code>null</code> when no icon is required.
     */
    public abstract Icon getIcon(JTable table, int row, int column, int iconDim);

    private static TableCellRenderer createDefaultRenderer() {
        DefaultTableCellRenderer result = new HeaderCellRenderer();

        result.setHorizontalAlignment(SwingConstants.CENTER);
        return result;
    }

    /**
     * Returns a font that would be applied to generated cell.
     *
     * @param table table.
     * @return a corresponding font.
     */
    protected Font getFont(JTable table) {
        return table.getFont();
    }
}
