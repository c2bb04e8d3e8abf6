package jcolumn.sort;

import java.util.Comparator;

import jclient.OrderRow;

/**
 * Compares rows by a numeric column value.
 */
public abstract class ColumnValueComparator implements Comparator {
    /**
     * Determines column value.
     *
     * @param row row to map value to
     * @return value
     */
    public abstract double columnValue(OrderRow row);

    /**
     * Subclasses return true to reverse the order.
     */
    protected boolean isReversed() {
        return false;
    }

    public final int compareRows(OrderRow x1, OrderRow x2) {

        // A null row takes Double.MAX_VALUE, so it sorts with the largest values; isReversed
        // decides which end that is.
        double v1 = x1 != null ? columnValue(x1) : Double.MAX_VALUE;
        double v2 = x2 != null ? columnValue(x2) : Double.MAX_VALUE;
        return CompareUtils.compareDoubles(v1, v2, isReversed());
    }

    public int compare(Object x0, Object x1) {
        return compareRows((OrderRow) x0, (OrderRow) x1);
    }

}
