/*
 * Draws every cell with one reused JCheckBox whose state the cell's column sets from the row
 * object; the table's model must be a TableModelBase.
 */
package jtable.basic;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell as a check box that its column fills.
 */
public class CheckBoxRenderer implements TableCellRenderer {
    public static final CheckBoxRenderer DEFAULT = new CheckBoxRenderer();
    private final JCheckBox box = new JCheckBox();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The one box is shared by all cells, so its background is reset on each call.
        box.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return TableModelBase.configureRenderer(table, value, box, isSelected, hasFocus, column);
    }
}
