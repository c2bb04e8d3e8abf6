package jclient;

/** The largest market value of a position. */
public class MaxTotalValue extends TotalPrimaryValue {
    @Override
    public double combine(double total, double value) { return Math.max(total, value); }
}
