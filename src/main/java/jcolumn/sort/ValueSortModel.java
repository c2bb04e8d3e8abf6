package jcolumn.sort;

import jclient.record.PagePosition;
import jclient.OrderRow;

/**
 * Can be sorted by column that has value (number) representation.
 */
public interface ValueSortModel extends SortModel {

    /**
     * Returns the numeric value of a row for sorting.
     *
     * @param row      row to match
     * @param position position
     * @return value of the row
     */
    double valueAt(OrderRow row, PagePosition position);


    /**
     * Whether sorting runs in descending order.
     */
    boolean isDescending();
}
