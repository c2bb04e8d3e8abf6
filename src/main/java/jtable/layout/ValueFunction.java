package jtable.layout;

/** A value of one row, and how the values of several rows combine; sums by default. */
public abstract class ValueFunction {
    /** The row's value, Double.MAX_VALUE when it has none. */
    public abstract double value(Object row);

    public double combine(double total, double value) {
        return total + value;
    }
}
