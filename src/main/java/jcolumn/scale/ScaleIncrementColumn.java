/*
 * Right-aligned numeric column for the scale increment attribute: init sets its localized title,
 * tooltip and numeric editor, the parameter is sent only when it has a value, and setValue ignores
 * empty input.
 */
package jcolumn.scale;

import javax.swing.SwingConstants;

import norrivio.attribs.scale.ScaleIncrement;

import jclient.ClientApp;
import jclient.OrderRow;

import jcolumn.Layout;

import ji18n.Language;

import jtable.basic.BasicTable;
import jtable.basic.MiscCellEditor;

import jutils.NumberUtils;

import qmor.ap.AdditionalParameterType;

public class ScaleIncrementColumn extends AbstractScaleColumn {
    public ScaleIncrementColumn() {
        super(ScaleIncrement.INSTANCE);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public void init(final ClientApp client, final Layout layout, final int tableId) {
        super.init(client, layout, tableId);
        setTitle(Language.get("Scale_Incr"));
        setTooltip(Language.get("Column_Tip_Scale_Increment"));
        cellEditor = MiscCellEditor.NUMERIC_EDITOR;
    }

    @Override
    public AdditionalParameterType getAdditionalParameterType(final OrderRow row) {
        return AdditionalParameterType.INCLUDE_IF_NOT_NULL;
    }

    @Override
    public void setValue(final BasicTable table, final Object row, final Object value) {
    	// A null value, or one whose text NumberUtils.hasText rejects, is dropped without calling
    	// super.setValue, so clearing the cell leaves the stored value as it was.
    	if (value == null) return;
        if (NumberUtils.hasText(value.toString()))
            super.setValue(table, row, value);
    }
}
