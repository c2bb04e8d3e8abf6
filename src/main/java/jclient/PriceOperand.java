package jclient;

import jexec.Operand;

/** Gives the market value of a position row. */
public class PriceOperand extends Operand {
    public PriceOperand(Object context) {
        super(context);
    }

    public double apply(AbstractRow r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        return row.marketValue();
    }
}
