/*
 * Pairs a contract id with an exchange name; no setters change them after construction.
 */
package jfix;

import jclient.OrderInfo;

/** A contract on an exchange. */
public class ConidExchangePair {
    private int m_conid;
    private String m_exchange;

    /**
     * Leaves conid at 0 and the exchange at null.
     */
    public ConidExchangePair() {}

    public ConidExchangePair(int conid, String exchange) {
        m_conid = conid;
        m_exchange = exchange;
    }

    public ConidExchangePair(OrderInfo info) {
        // Copies both values at construction, so later changes to the order info are not seen
        // here.
        this(info.getConid(), info.getExchange());
    }

    public int getConid() { return m_conid; }

    public String getExchange() { return m_exchange; }
}
