/*
 * Gives each position row's cost; any other row gets Double.MAX_VALUE.
 */
package jclient;

import jtable.layout.ValueFunction;

/** The cost of the positions. */
public class AmountValue extends ValueFunction {
    public double value(Object r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.cost();
    }
}
