package jclient;

import jexec.Operand;

/** Gives the orders placed in this run for a position row's instrument. */
public class CountOperand extends Operand {
    public CountOperand(Object context) {
        super(context);
    }

    public double apply(AbstractRow r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.orderCount();
    }
}
