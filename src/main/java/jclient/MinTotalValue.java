package jclient;

/** The smallest market value of a position. */
public class MinTotalValue extends TotalPrimaryValue {
    @Override
    public double combine(double total, double value) { return Math.min(total, value); }
}
