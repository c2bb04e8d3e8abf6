package jclient;

import jtable.layout.ValueFunction;

/** The orders placed in this run for the positions. */
public class FifthLayoutValue extends ValueFunction {
    public double value(Object r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.orderCount();
    }
}
