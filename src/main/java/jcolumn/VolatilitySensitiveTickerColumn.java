package jcolumn;

/** A column of the volatility group while the layout shows volatility. */
public class VolatilitySensitiveTickerColumn extends Column {
}
