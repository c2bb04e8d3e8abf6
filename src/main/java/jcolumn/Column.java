package jcolumn;

import java.awt.Component;

import javax.swing.JComponent;

import jclient.CurrencyRow;
import jclient.OrderRow;
import jtable.basic.IColumn;

/** A column of a layout: its id, title and tooltip. */
public class Column implements IColumn {
    private int m_id;
    protected String title;
    protected String tooltip;

    public Column() {}

    public Column(int id, String title) {
        m_id = id;
        this.title = title;
    }

    public int getId() { return m_id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public void setTooltip(String tooltip) { this.tooltip = tooltip; }

    public String getToolTip(jtable.basic.CellContext context) { return tooltip; }

    /** The value this column shows for the row; a plain column has none. */
    public Object getValue(OrderRow row) { return null; }

    /** The row's value as a cell shows it: a number formatted, nothing for no value. */
    public String text(OrderRow row) {
        Object value = getValue(row);
        return value instanceof Number ? jutils.NumberUtils.formatNumber(((Number) value).doubleValue()) : value == null ? "" : value.toString();
    }

    /** Gives a row's cell component this column's look; the row may override it afterwards. */
    public void decorate(CurrencyRow row, Component component) {
        if (component instanceof JComponent) ((JComponent) component).setToolTipText(tooltip);
    }

    @Override
    public String toString() { return getTitle(); }
}
