/*
 * Draws a cell as a label whose text the cell's column writes from the row object; the table's
 * model must be a TableModelBase.
 */
package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell as a label whose text its column sets.
 */
public class TextRenderer extends DefaultTableCellRenderer {
    public static final TextRenderer DEFAULT = new TextRenderer();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Passing null clears the text the previous cell left on this shared label, while super
        // still sets colours and border for selection and focus.
        super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
        return TableModelBase.configureRenderer(table, value, this, isSelected, hasFocus, column);
    }
}
