package jclient;

import jexec.Operand;

/** Gives the unrealized profit of a position row. */
public class AccumulatedOperand extends Operand {
    public AccumulatedOperand(Object context) {
        super(context);
    }

    public double apply(AbstractRow r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.unrealizedPnl();
    }
}
