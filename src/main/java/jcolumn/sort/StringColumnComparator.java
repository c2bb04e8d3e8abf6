package jcolumn.sort;

import java.util.Comparator;

import jclient.OrderRow;

/**
 * Compares rows by a string column value.
 */
public abstract class StringColumnComparator implements Comparator {
    /**
     * Determines column value.
     *
     * @param row row to map value to
     * @return value
     */
    public abstract String stringValue(OrderRow row);


    public final int compareRows(OrderRow x1, OrderRow x2) {

        // Null rows map to null strings; CompareUtils.compareStrings decides where nulls sort.
        String v1 = x1 != null ? stringValue(x1) : null;
        String v2 = x2 != null ? stringValue(x2) : null;
        return CompareUtils.compareStrings(v1, v2);
    }

    public int compare(Object x0, Object x1) {
        return compareRows((OrderRow) x0, (OrderRow) x1);
    }

}
