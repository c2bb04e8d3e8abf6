/*
 * Shared DefaultCellEditor instances for check-box, integer and right-aligned text cells. When the
 * table's model is a TableModelBase, the cell's column fills the editor component after
 * DefaultCellEditor has set the cell value on it.
 */
package jtable.basic;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/** Cell editors shared by the tables; each edits one cell at a time. */
public class MiscCellEditor extends DefaultCellEditor {
    public static final MiscCellEditor CHECK_BOX = new MiscCellEditor(new JCheckBox());
    public static final MiscCellEditor INTEGER = new MiscCellEditor(new jutils.IntField());
    /**
     * Each editor gets its own right-aligned field, since one Swing component can sit in only one
     * parent at a time.
     */
    public static final MiscCellEditor NUMERIC_EDITOR = new MiscCellEditor(rightAligned());
    public static final MiscCellEditor SIZE_EDITOR = new MiscCellEditor(rightAligned());
    public static final MiscCellEditor MARKET_RULE_EDITOR = new MiscCellEditor(rightAligned());

    public MiscCellEditor(JTextField field) {
        super(field);
        // Text editors start on a single click instead of DefaultCellEditor's two for text fields.
        setClickCountToStart(1);
    }

    public MiscCellEditor(JCheckBox box) {
        super(box);
        box.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /** A {@link TableModelBase}'s column fills the editor component for the row. */
    @Override
    public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean isSelected, int row, int column) {
        final java.awt.Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // Other models get the component just as DefaultCellEditor filled it.
        return table.getModel() instanceof TableModelBase ? TableModelBase.configureEditor(table, value, comp, isSelected, column) : comp;
    }

    private static JTextField rightAligned() {
        JTextField field = new JTextField();
        field.setHorizontalAlignment(SwingConstants.RIGHT);
        return field;
    }
}
