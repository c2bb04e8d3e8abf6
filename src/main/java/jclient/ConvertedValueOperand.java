package jclient;

import jexec.Operand;

/** Gives a position row's market value in the base currency, or the conversion rate itself. */
public class ConvertedValueOperand extends Operand {
    private boolean m_inRate;

    public ConvertedValueOperand(Object context) {
        super(context);
    }

    public void setInRate(boolean inRate) { m_inRate = inRate; }

    public double apply(AbstractRow r) {
        if (!(r instanceof PositionRow)) return Double.MAX_VALUE;
        PositionRow row = (PositionRow) r;
        double value = m_inRate ? 1 : row.marketValue();
        return value == Double.MAX_VALUE ? value : AbstractRow.client().accountData().convert(value, row.getCurrency());
    }
}
