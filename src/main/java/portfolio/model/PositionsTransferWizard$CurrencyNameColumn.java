/*
 * Table column that shows each currency group as a check box labelled with the currency name and
 * ticked when the group is included. The typed methods take CurrencyTableModel and CurrencyGroup.
 * The TableModelBase and Object overrides cast to those types and forward, so the column only
 * works with that model and row type.
 */
package portfolio.model;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jcolumn.CellEditorSupport;

import ji18n.Language;

import jtable.basic.CheckBoxRenderer;
import jtable.basic.EditableColumn;
import jtable.basic.MiscCellEditor;
import jtable.basic.TableModelBase;

class PositionsTransferWizard$CurrencyNameColumn extends EditableColumn implements CellEditorSupport {
    private PositionsTransferWizard$CurrencyNameColumn() {
    }

    public String getHeaderText() {
        return Language.translate("Currency");
    }

    @Override
    public int getPreferredWidth() {
        return 140;
    }

    @Override
    public int getColumnType() {
        return 0;
    }

    public TableCellEditor getCellEditor(CurrencyTableModel model, CurrencyGroup group) {
        return MiscCellEditor.CHECK_BOX;
    }

    public TableCellRenderer getCellRenderer(CurrencyTableModel model) {
        return CheckBoxRenderer.DEFAULT;
    }

    /**
     * The component is the check box supplied by the renderer or editor. Its text and tick are set
     * on every call because one component serves all rows.
     */
    public void renderCell(CurrencyTableModel model, CurrencyGroup group, Component comp, boolean isSelected, boolean hasFocus) {
        JCheckBox checkBox = (JCheckBox)comp;
        checkBox.setText(CurrencyGroup.getName(group));
        checkBox.setSelected(CurrencyGroup.isIncluded(group));
    }

    public void renderCell(CurrencyTableModel model, CurrencyGroup group, Component comp, boolean isSelected) {
        this.renderCell(model, group, comp, isSelected, false);
    }

    /**
     * Only Boolean.TRUE ticks the group; null or any other value leaves it excluded. The whole
     * table is refreshed, so other cells of the row, such as the percentage, repaint with the new
     * state.
     */
    public void setValue(CurrencyTableModel model, CurrencyGroup group, Object value) {
        CurrencyGroup.setIncluded(group, Boolean.TRUE.equals(value));
        model.fireTableDataChanged();
    }

    @Override
    public TableCellEditor getEditor(TableModelBase model, Object row) {
        return getCellEditor((CurrencyTableModel) model, (CurrencyGroup) row);
    }

    @Override
    public TableCellRenderer getRenderer(TableModelBase model) {
        return getCellRenderer((CurrencyTableModel) model);
    }

    public void applyValue(TableModelBase model, Object row, Object value) {
        setValue((CurrencyTableModel) model, (CurrencyGroup) row, value);
    }

    public void configureEditor(TableModelBase model, Object row, Component comp, boolean isSelected) {
        renderCell((CurrencyTableModel) model, (CurrencyGroup) row, comp, isSelected);
    }

    public void configureRenderer(TableModelBase model, Object row, Component comp, boolean isSelected, boolean hasFocus) {
        renderCell((CurrencyTableModel) model, (CurrencyGroup) row, comp, isSelected, hasFocus);
    }

    // Package-level access to the private constructor
    PositionsTransferWizard$CurrencyNameColumn(TransferLauncher tag) {
        // The tag argument is never read; it only gives this constructor a different signature.
        this();
    }
}
