/*
 * Base for the scale-order columns: each binds its attribute to the SCALE column group, and a row
 * with an order context is editable only when that context is a scale order.
 */
package jcolumn.scale;

import norrivio.Attribute;

import jclient.OrderContext;
import jclient.OrderRow;

import jcolumn.AttributeColumn;
import jcolumn.ColumnGroup;

import jtable.basic.BasicTable;

public abstract class AbstractScaleColumn extends AttributeColumn {
	
	/**
	 * Shared by every scale column instance and read at the start of isEditable and the
	 * subclasses' store methods.
	 */
	public static boolean invertFlag;
	
    public AbstractScaleColumn(Attribute attrib) {
        super(attrib, ColumnGroup.SCALE);
    }

	@Override
	public boolean isEditable(BasicTable table, Object row) {
		boolean inverted = invertFlag;
		OrderContext ord = ((OrderRow) row).getOrderContext();
		// Rows with no order context fall back to the inherited rule; with a context, a non-scale
		// order is never editable, and invertFlag skips only the inherited check.
		if (null != ord)
	        return ord.isScaleOrder() && (inverted || super.isEditable(table, row));
		else
			return super.isEditable(table, row);
	}
}
