package jclient;

import jexec.Operand;

import jtable.layout.ValueFunction;

/** An operand as a value function, summed over rows. */
public class OperandValue extends ValueFunction {
    private final Operand m_operand;

    public OperandValue(Operand operand) {
        m_operand = operand;
    }

    public double value(Object row) { return m_operand.apply((AbstractRow) row); }
}
