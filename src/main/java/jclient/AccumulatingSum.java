package jclient;

import jexec.Operand;

/** Adds up two operands over rows; Double.MAX_VALUE until a row has a value. */
public class AccumulatingSum {
    private final Operand m_first;
    private final Operand m_second;
    private double m_sum = Double.MAX_VALUE;

    public AccumulatingSum(Operand first, Operand second) {
        m_first = first;
        m_second = second;
    }

    void add(AbstractRow row) {
        for (double v : new double[] {m_first.apply(row), m_second.apply(row)}) {
            if (v != Double.MAX_VALUE) m_sum = m_sum == Double.MAX_VALUE ? v : m_sum + v;
        }
    }

    public double getSum() { return m_sum; }
}
