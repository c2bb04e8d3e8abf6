/*
 * Holds the latest quote fields of one instrument as plain mutable doubles, each starting unknown
 * until its setter is called.
 */
package jclient;

/** The current prices and sizes of an instrument; Double.MAX_VALUE means not known. */
public class Quote {
    private double m_bid = Double.MAX_VALUE;
    private double m_ask = Double.MAX_VALUE;
    private double m_last = Double.MAX_VALUE;
    /**
     * Sizes and volume use the same not-known marker as the prices.
     */
    private double m_bidSize = Double.MAX_VALUE;
    private double m_askSize = Double.MAX_VALUE;
    private double m_volume = Double.MAX_VALUE;

    public double bid() { return m_bid; }

    public double ask() { return m_ask; }

    public double last() { return m_last; }

    public double bidSize() { return m_bidSize; }

    public double askSize() { return m_askSize; }

    public double volume() { return m_volume; }

    /**
     * Setters store any value unchecked; passing Double.MAX_VALUE marks a field unknown again.
     */
    public void setBid(double v) { m_bid = v; }

    public void setAsk(double v) { m_ask = v; }

    public void setLast(double v) { m_last = v; }

    public void setBidSize(double v) { m_bidSize = v; }

    public void setAskSize(double v) { m_askSize = v; }

    public void setVolume(double v) { m_volume = v; }
}
