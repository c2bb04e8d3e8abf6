/*
 * Editable percentage column for the currency table. Each included currency group shows its stored
 * fraction as a whole percent and can be edited as an integer, while excluded groups show an
 * empty, read-only cell. Stored values are fractions (0.25 for 25%): rendering and the editor
 * multiply by 100 and round, and setValue divides the entered integer by 100. As in the currency
 * name column, the generic overrides cast to CurrencyTableModel and CurrencyGroup and forward.
 */
package portfolio.model;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jcolumn.CellEditorSupport;

import ji18n.Language;

import jtable.basic.EditableColumn;
import jtable.basic.MiscCellEditor;
import jtable.basic.TableModelBase;
import jtable.basic.TextRenderer;

import jutils.IntField;

class PositionsTransferWizard$PercentageColumn extends EditableColumn implements CellEditorSupport {
    private PositionsTransferWizard$PercentageColumn() {
    }

    public String getHeaderText() {
        return Language.translate("Percentage");
    }

    @Override
    public int getPreferredWidth() {
        return 100;
    }

    @Override
    public int getColumnType() {
        return 1;
    }

    public TableCellEditor getCellEditor(CurrencyTableModel model, CurrencyGroup group) {
        return MiscCellEditor.INTEGER;
    }

    public TableCellRenderer getCellRenderer(CurrencyTableModel model) {
        return TextRenderer.DEFAULT;
    }

    /**
     * Excluded groups get empty text. The label is a shared renderer component, so clearing it
     * keeps another row's text from showing.
     */
    public void renderCell(CurrencyTableModel model, CurrencyGroup group, Component comp, boolean selected, boolean focused) {
        int sf = PositionsTransferWizard.skipFlag;
        JLabel label = (JLabel)comp;
        boolean include = CurrencyGroup.isIncluded(group);
        if (sf == 0) {
            if (!include) {
                label.setText("");
                if (sf == 0) {
                    return;
                }
            }

            include = this.isActive(model, group);
        }

        if (include) {
            // Rounded to the nearest whole percent, so a stored 0.29 shows as "29%".
            label.setText(Math.round(100.0D * CurrencyGroup.getPercentage(group)) + "%");
            if (sf == 0) {
                return;
            }
        }

        label.setText("100%");
    }

    /**
     * The editor gets the same rounded whole percent, so committing it unchanged keeps a whole
     * percent as it was.
     */
    public void setEditorValue(CurrencyTableModel model, CurrencyGroup group, Component comp, boolean selected) {
        ((IntField)comp).setIntValue((int)Math.round(100.0D * CurrencyGroup.getPercentage(group)));
    }

    /**
     * Editability follows the include tick, so unticking a currency in the name column also locks
     * its percentage.
     */
    public boolean isActive(CurrencyTableModel model, CurrencyGroup group) {
        return CurrencyGroup.isIncluded(group);
    }

    /**
     * Accepts whole percents from -1000 to 1000 and stores them as a fraction, so 250 becomes 2.5.
     * Larger magnitudes, non-numeric text and a null value (its NullPointerException is caught)
     * all leave the old percentage unchanged.
     */
    public void setValue(CurrencyTableModel model, CurrencyGroup group, Object value) {
        try {
            int percent = Integer.parseInt(value.toString());
            if (Math.abs(percent) <= 1000) {
                CurrencyGroup.setPercentage(group, (double)percent / 100.0D);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public TableCellEditor getEditor(TableModelBase model, Object row) {
        return getCellEditor((CurrencyTableModel) model, (CurrencyGroup) row);
    }

    @Override
    public boolean isCellEditable(TableModelBase model, Object row) {
        return isActive((CurrencyTableModel) model, (CurrencyGroup) row);
    }

    @Override
    public TableCellRenderer getRenderer(TableModelBase model) {
        return getCellRenderer((CurrencyTableModel) model);
    }

    public void applyValue(TableModelBase model, Object row, Object value) {
        setValue((CurrencyTableModel) model, (CurrencyGroup) row, value);
    }

    public void configureEditor(TableModelBase model, Object row, Component comp, boolean selected) {
        setEditorValue((CurrencyTableModel) model, (CurrencyGroup) row, comp, selected);
    }

    public void configureRenderer(TableModelBase model, Object row, Component comp, boolean selected, boolean focused) {
        renderCell((CurrencyTableModel) model, (CurrencyGroup) row, comp, selected, focused);
    }

    // Package-level access to the private constructor
    PositionsTransferWizard$PercentageColumn(TransferLauncher tag) {
        // The tag is unused and only selects this package-level constructor.
        this();
    }
}
