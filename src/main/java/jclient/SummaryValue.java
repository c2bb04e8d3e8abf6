/*
 * Gives a position row's unrealized profit to table calculations; other rows and unpriced ones
 * give Double.MAX_VALUE.
 */
package jclient;

import jtable.layout.ValueFunction;

/** The unrealized profit of the positions. */
public class SummaryValue extends ValueFunction {
    public double value(Object r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.unrealizedPnl();
    }
}
