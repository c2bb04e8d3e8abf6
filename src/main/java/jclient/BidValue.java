/*
 * Gives each position row's bid; any other row gets Double.MAX_VALUE.
 */
package jclient;

import jtable.layout.ValueFunction;

/** The bid of a currency pair position. */
public class BidValue extends ValueFunction {
    public double value(Object r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.bid();
    }

    /**
     * Returns the newest value and drops the total, so bids are never added up.
     */
    @Override
    public double combine(double total, double value) { return value; }
}
