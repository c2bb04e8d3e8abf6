package jexec;

import jclient.AbstractRow;

/**
 * A number taken from a row; Double.MAX_VALUE when the row has none. The context its makers give
 * is not kept.
 */
public abstract class Operand {
    protected Operand(Object context) {
    }

    public abstract double apply(AbstractRow row);
}
