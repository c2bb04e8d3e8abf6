package jcolumn;

import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import jclient.ClientApp;
import jclient.OrderContext;
import jclient.OrderRow;

import jtable.basic.BasicTable;

import jutils.ParseUtils;

import norrivio.Attribute;

import qmor.ap.AdditionalParameterType;

import trader.common.TradeException;

/**
 * An order column of one attribute; typed values are validated by the attribute and stored in
 * the order's settings under its class.
 */
public abstract class AttributeColumn extends Column {
    protected int m_alignment = SwingConstants.LEFT;
    protected int m_width = 75;
    protected transient TableCellEditor cellEditor;
    protected String tag;
    private final Attribute m_attribute;

    protected AttributeColumn(Attribute attribute, ColumnGroup group) {
        m_attribute = attribute;
    }

    public void init(ClientApp client, Layout layout, int tableId) {
        setTitle(m_attribute.getTag().getText());
        cellEditor = new DefaultCellEditor(new JTextField());
    }

    public Attribute getAttribute() {
        return m_attribute;
    }

    public int getAlignment() {
        return m_alignment;
    }

    public int getWidth() {
        return m_width;
    }

    /** The key the value is sent under: the column's tag, else the attribute's FIX tag. */
    public String getKey() {
        return tag != null ? tag : String.valueOf(m_attribute.getId());
    }

    /** Only the order's own values can be edited, and only until it is transmitted. */
    public boolean isEditable(BasicTable table, Object row) {
        OrderContext ctx = ((OrderRow) row).getOrderContext();
        return ctx != null && ctx.getSettings().isAllowed();
    }

    public Object getValue(OrderRow row) {
        OrderContext ctx = row.getOrderContext();
        double value = ctx == null ? Double.MAX_VALUE : ctx.getSettings().getDoubleSetting(m_attribute.getClass());
        if (value == Double.MAX_VALUE || value == Integer.MAX_VALUE)
            return null;
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public void setValue(BasicTable table, Object row, Object value) {
        try {
            storeValue(table, row, value);
        } catch (TradeException e) {
            JOptionPane.showMessageDialog(table, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    protected void storeValue(BasicTable table, Object row, Object value) throws TradeException {
        OrderContext ctx = ((OrderRow) row).getOrderContext();
        String text = valueToString(value);
        m_attribute.validate(text, ctx, ctx.getValidationData());
        ctx.getSettings().setDoubleSetting(m_attribute.getClass(), ParseUtils.parseDouble(text));
    }

    public String valueToString(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    /** Every order column's value is sent with the order when it has one. */
    public AdditionalParameterType getAdditionalParameterType(OrderRow row) {
        return AdditionalParameterType.INCLUDE_IF_NOT_NULL;
    }

    /** Puts the row's value under the column's key into the parameters its order is sent with. */
    public void putParameter(OrderRow row, Map<String, String> parameters) {
        Object value = getValue(row);
        if (value != null && getAdditionalParameterType(row) == AdditionalParameterType.INCLUDE_IF_NOT_NULL)
            parameters.put(getKey(), value.toString());
    }

    /** Stores the value an order report carries under the column's key into the row's order. */
    public void readParameter(OrderRow row, Map<String, String> parameters) {
        String text = parameters == null ? null : parameters.get(getKey());
        if (text != null)
            row.getOrderContext().getSettings().setDoubleSetting(m_attribute.getClass(), ParseUtils.parseDouble(text));
    }

    public TableCellEditor getCellEditor(BasicTable table, Object row) {
        return cellEditor;
    }
}
