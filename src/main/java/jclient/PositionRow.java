/*
 * Values one held position from the position's quantity and average cost and its instrument's
 * prices and multiplier; each figure that needs the last price passes an unknown price
 * (Double.MAX_VALUE) through instead of computing with it.
 */
package jclient;

import app.portfolio.Position;

/** A position of the account in a currency table, valued at its instrument's last price. */
public class PositionRow extends AbstractRow {
    private final Position m_position;

    public PositionRow(RowTable table, Position position) {
        super(table);
        m_position = position;
    }

    public String getSymbol() { return getOrderInfo().getSymbol(); }

    @Override
    public OrderInfo getOrderInfo() { return m_position.getOrderInfo(); }

    public String getCurrency() { return getOrderInfo().getCurrency(); }

    public double quantity() { return m_position.getQuantity(); }

    public double last() { return getOrderInfo().prices().last(); }

    public double bid() { return getOrderInfo().prices().bid(); }

    public double marketValue() {
        // E.g. 10 held at a last price of 5.0 with multiplier 100 give 5000.
        return last() == Double.MAX_VALUE ? Double.MAX_VALUE : quantity() * last() * getOrderInfo().getMultiplier();
    }

    public double cost() { return quantity() * m_position.getAverageCost() * getOrderInfo().getMultiplier(); }

    public double unrealizedPnl() {
        double value = marketValue();
        // With an average cost of 4.0 in that example the cost is 4000, so the profit is 1000.
        return value == Double.MAX_VALUE ? value : value - cost();
    }

    /** Orders placed in this run for the instrument. */
    public int orderCount() { return client().orderManager().getOrders(getOrderInfo().getConId()).size(); }
}
