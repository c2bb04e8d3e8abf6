package jfix;

/** A combo key with its cash, profit and SPX price, and the factor its ratios were scaled by. */
public class ScaledComboPair {
    private String m_key;
    private final double m_cash;
    private final double m_profit;
    private final double m_underlyingSpxPrice;
    private double m_factor;

    public ScaledComboPair(String key, double cash, double profit, double underlyingSpxPrice, double factor) {
        m_key = key;
        m_cash = cash;
        m_profit = profit;
        m_underlyingSpxPrice = underlyingSpxPrice;
        m_factor = factor;
    }

    public String getKey() { return m_key; }

    public double getFactor() { return m_factor; }

    /** The key with scaled ratios, and the factor they were scaled by. */
    public void scaled(String key, double factor) {
        m_key = key;
        m_factor = factor;
    }

    @Override
    public String toString() { return m_key + " x" + m_factor + " " + m_cash + "/" + m_profit + "/" + m_underlyingSpxPrice; }
}
