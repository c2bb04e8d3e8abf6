package jclient;

import jtable.layout.ValueFunction;

/** The last price of a position; the latest row's when several. */
public class RateValue extends ValueFunction {
    public double value(Object r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.last();
    }

    @Override
    public double combine(double total, double value) { return value; }
}
