/*
 * A row for a cash balance: it has no order, reports its amount as market value, and gives
 * Double.MAX_VALUE for quantity and unrealized profit, which AccumulatingSum skips.
 */
package jclient;

/** The account's cash balance in one currency, a row of that currency's group. */
public class CashRow extends PositionRow {
    private final String m_currency;
    private final double m_amount;

    public CashRow(RowTable table, String currency, double amount) {
        super(table, null);
        m_currency = currency;
        m_amount = amount;
    }

    @Override
    public String getSymbol() { return "Cash"; }

    @Override
    public OrderInfo getOrderInfo() { return null; }

    @Override
    public String getCurrency() { return m_currency; }

    /**
     * A balance has an amount but no quantity, so the value-absent marker is returned.
     */
    @Override
    public double quantity() { return Double.MAX_VALUE; }

    @Override
    public double marketValue() { return m_amount; }

    @Override
    public double unrealizedPnl() { return Double.MAX_VALUE; }

    @Override
    public int orderCount() { return 0; }
}
