/*
 * Gives a position row's market value to table calculations; other rows and unpriced ones give
 * Double.MAX_VALUE.
 */
package jclient;

import jtable.layout.ValueFunction;

/** The market value of the positions. */
public class TotalPrimaryValue extends ValueFunction {
    public double value(Object r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.marketValue();
    }
}
