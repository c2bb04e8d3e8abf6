/*
 * Right-aligned numeric column for a scale order's profit offset. Rows without an order context,
 * or whose context hides the offset, show no value, and editability depends on whether the context
 * supports a profit offset and on its profit settings.
 */
package jcolumn.scale;

import javax.swing.SwingConstants;

import norrivio.attribs.scale.ScaleProfitOffset;

import jclient.ClientApp;
import jclient.OrderContext;
import jclient.OrderRow;

import jcolumn.Layout;

import ji18n.Language;

import jtable.basic.BasicTable;
import jtable.basic.MiscCellEditor;

import trader.common.tag.TagType;

public class ScaleProfitOffsetColumn extends AbstractScaleColumn {
	private static final long serialVersionUID = 1L;

	public ScaleProfitOffsetColumn() {
        super(ScaleProfitOffset.INSTANCE);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public Object getValue(final OrderRow row) {
        final OrderContext ord = row.getOrderContext();
        if (null == ord || ord.hidesProfitOffset())
            return null;
        return super.getValue(row);
    }

    @Override
	public boolean isEditable(BasicTable table, Object row) {
		boolean inverted = invertFlag;
        final OrderContext ord = ((OrderRow) row).getOrderContext();
        // With invertFlag set, support for a profit offset alone decides editability, skipping
        // both the profit-settings check and the inherited check.
        if (inverted && null != ord)
            return ord.supportsProfitOffset();
        // Otherwise an editable profit setting makes the cell editable; failing that, the
        // scale-order rule of AbstractScaleColumn decides.
        if (null != ord && ord.supportsProfitOffset() && ord.getProfitSettings().isEditable())
            return true;
        return super.isEditable(table, row);
	}

    @Override
	public void init(final ClientApp client, final Layout layout, final int tableId) {
        super.init(client, layout, tableId);
        tag = TagType.TR.getKey();
        tooltip = Language.get("Column_Tip_Scale_Profit_Offset");
        cellEditor = MiscCellEditor.NUMERIC_EDITOR;
    }
}
