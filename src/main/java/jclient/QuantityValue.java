/*
 * Gives a position row's held quantity to table calculations; any other row gives
 * Double.MAX_VALUE.
 */
package jclient;

import jtable.layout.ValueFunction;

/** The quantity held. */
public class QuantityValue extends ValueFunction {
    public double value(Object r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.quantity();
    }
}
