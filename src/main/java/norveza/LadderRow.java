/*
 * Answers, for one price level, what the ladder needs to paint and trade: where the level sits
 * against the quote, the depth size there, and the states of orders at that price. Every test goes
 * through the owning LadderRows, which matches prices within half a tick and reads the contract's
 * quote on each call. A row therefore holds only its price and needs no update when quotes change.
 */
package norveza;

import java.util.List;

import jclient.DataRow;

import jfix.FixOrderState;

import norveza.order.LadderOrder;

import standin.BrokerServer;

/**
 * One price level of the ladder.
 */
public class LadderRow implements DataRow {
    private final LadderRows m_rows;
    /**
     * Fixed for the row's life; center() replaces rows rather than repricing them.
     */
    private final double m_price;

    LadderRow(LadderRows rows, double price) {
        m_rows = rows;
        m_price = price;
    }

    public double price() {
        return m_price;
    }

    public Object displayPrice() {
        return m_rows.format(m_price);
    }

    public boolean isLast() {
        return m_rows.same(m_price, m_rows.quote().last);
    }

    public boolean isBid() {
        return m_rows.same(m_price, m_rows.quote().bid);
    }

    public boolean isAsk() {
        return m_rows.same(m_price, m_rows.quote().ask);
    }

    public boolean isHigh() {
        return m_rows.same(m_price, m_rows.quote().high);
    }

    public boolean isLow() {
        return m_rows.same(m_price, m_rows.quote().low);
    }

    /** At or below the best bid. */
    public boolean isBidSide() {
        double bid = m_rows.quote().bid;
        // With no valid bid, no row is on the bid side. The isBid term counts the best bid level
        // itself even when its double differs slightly from the quote. Example: bid 10.00, tick
        // 0.01: rows 10.00 and 9.99 are on the bid side, 10.01 is not.
        return m_rows.isPrice(bid) && (m_price < bid || isBid());
    }

    /** At or above the best ask. */
    public boolean isAskSide() {
        double ask = m_rows.quote().ask;
        return m_rows.isPrice(ask) && (m_price > ask || isAsk());
    }

    /** On the bid or the ask side of the book, not inside the spread. */
    public boolean isBidAsk() {
        return isBidSide() || isAskSide();
    }

    public int bidSize() {
        // A depth entry at this price wins. The quote's top size is used only at the best bid
        // level, so any other level missing from the depth shows 0.
        return sizeAt(m_rows.quote().bids, isBid() ? m_rows.quote().bidSize : 0);
    }

    public int askSize() {
        return sizeAt(m_rows.quote().asks, isAsk() ? m_rows.quote().askSize : 0);
    }

    public int cumulativeSize(boolean bid) {
        return m_rows.cumulativeSize(this, bid);
    }

    /**
     * The first depth entry within half a tick is used; later entries at the same level are
     * ignored.
     */
    private int sizeAt(List<BrokerServer.Depth> depth, int best) {
        for (BrokerServer.Depth d : depth) {
            if (m_rows.same(m_price, d.price))
                return d.size;
        }
        return best;
    }

    /** The latest order placed from the ladder at this price, or null. */
    public LadderOrder order() {
        List<LadderOrder> orders = m_rows.ordersAt(m_price);
        // Orders are kept in placement order, so the last is the latest, cancelled ones included.
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    public boolean hasOrders() {
        for (LadderOrder order : m_rows.ordersAt(m_price)) {
            // Cancelled orders do not count.
            if (order.state() != FixOrderState.CANCELLED)
                return true;
        }
        return false;
    }

    private boolean hasOrder(FixOrderState state) {
        for (LadderOrder order : m_rows.ordersAt(m_price)) {
            // Asking for SUBMITTED also matches STAGED, so staged orders show as pending. Other
            // states must match exactly.
            if (order.state() == state || (state == FixOrderState.SUBMITTED && order.state() == FixOrderState.STAGED))
                return true;
        }
        return false;
    }

    public boolean hasFilledOrder() {
        return hasOrder(FixOrderState.FILLED);
    }

    public boolean hasPartialOrder() {
        return hasOrder(FixOrderState.PARTIAL);
    }

    public boolean hasPendingOrder() {
        return hasOrder(FixOrderState.SUBMITTED);
    }

    public boolean hasFilledMarker() {
        // Markers are the server's limit orders at this price that were not placed from this
        // ladder.
        return m_rows.markersAt(m_price).contains(FixOrderState.FILLED);
    }

    public boolean hasPartialMarker() {
        return m_rows.markersAt(m_price).contains(FixOrderState.PARTIAL);
    }

    public boolean hasPendingMarker() {
        return m_rows.markersAt(m_price).contains(FixOrderState.SUBMITTED);
    }
}
