/*
 * A mutable holder of the contract fields of one leg, filled through setters. The contract id is
 * not stored here; it is read from the attached order info. toString prints the local symbol,
 * expiry, strike, right and multiplier.
 */
package jsecdef;

import jclient.OrderInfo;

/** The definition of one contract as a combo leg names it. */
public class SecurityDefinition {
    private String m_symbol;
    private String m_secType;
    /**
     * Only toString reads the expiry, strike, right and local symbol; they have no getters.
     */
    private String m_expiry;
    private double m_strike;
    private String m_right;
    /**
     * The source of the conid; null until setOrder is called.
     */
    private OrderInfo m_order;
    private String m_exchange;
    private String m_currency;
    private String m_localSymbol;
    /**
     * Printed after "x" by toString.
     */
    private double m_multiplier;

    public String getSymbol() { return m_symbol; }
    public void setSymbol(String symbol) { m_symbol = symbol; }
    public String getSecType() { return m_secType; }
    public void setSecType(String secType) { m_secType = secType; }
    public void setExpiry(String expiry) { m_expiry = expiry; }
    public void setStrike(double strike) { m_strike = strike; }
    public void setRight(String right) { m_right = right; }
    public void setOrder(OrderInfo order) { m_order = order; }
    /**
     * Returns 0 while no order info is attached.
     */
    public int getConid() { return m_order == null ? 0 : m_order.getConid(); }
    public String getExchange() { return m_exchange; }
    public void setExchange(String exchange) { m_exchange = exchange; }
    public String getCurrency() { return m_currency; }
    public void setCurrency(String currency) { m_currency = currency; }
    public void setLocalSymbol(String localSymbol) { m_localSymbol = localSymbol; }
    public void setMultiplier(double multiplier) { m_multiplier = multiplier; }

    /**
     * Unset fields print as null or zero; for example, a fresh definition prints "null null 0.0
     * null x0.0".
     */
    @Override
    public String toString() { return m_localSymbol + " " + m_expiry + " " + m_strike + " " + m_right + " x" + m_multiplier; }
}
