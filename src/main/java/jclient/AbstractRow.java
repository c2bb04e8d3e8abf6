package jclient;

import jcolumn.Column;
import jcolumn.Layout;

/** A row of a RowTable: a position of the account, or a summary over such rows. */
public abstract class AbstractRow {
    /** The command that takes a row out of its table. */
    public static final int REMOVE = 1;

    private final RowTable m_table;

    protected AbstractRow(RowTable table) {
        m_table = table;
    }

    public static ClientApp client() { return ClientApp.getInstance(); }

    public Object getModel() { return m_table; }

    public abstract String getSymbol();

    public boolean isSummaryRow() { return false; }

    public boolean isReadOnly() { return true; }

    public int getDecimalCount() { return 2; }

    public Column getColumn(Layout layout, int id) { return layout.getColumn(id); }

    public boolean hasOrder() { return getOrderInfo() != null; }

    public OrderInfo getOrderInfo() { return null; }

    public void clearListeners() {}

    public void updateOrders() {}

    public void handleCommand(int command) {
        if (command == REMOVE) m_table.remove(this);
    }

    public void refresh() { fireChanged(); }

    public void fireChanged() { m_table.rowChanged(this); }
}
