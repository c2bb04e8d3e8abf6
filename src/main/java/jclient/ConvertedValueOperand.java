package jclient;

import jexec.Operand;

/** Gives a position row's market value, or one unit of its currency; the row shows them converted. */
public class ConvertedValueOperand extends Operand {
    private boolean m_inRate;

    public ConvertedValueOperand(Object context) {
        super(context);
    }

    public void setInRate(boolean inRate) { m_inRate = inRate; }

    public double apply(AbstractRow r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        return m_inRate ? 1 : ((PositionRow) r).marketValue();
    }
}
