package jexec;

import jclient.AbstractRow;

/** A number taken from a row; Double.MAX_VALUE when the row has none. */
public abstract class Operand {
    protected final Object m_context;

    protected Operand(Object context) {
        m_context = context;
    }

    public abstract double apply(AbstractRow row);
}
