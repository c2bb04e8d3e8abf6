package jcolumn.sort;

import java.util.List;

import jclient.record.PagePosition;
import jclient.OrderRow;

/**
 * Can be sorted by column
 */
public interface SortModel extends ColumnSortable {

    /**
     * Returns rows
     *
     * @return rows
     */
    List getRows();

    /**
     * Returns true if model supports sorting by this row.
     *
     * @param row   row to sort by
     * @param pages pages
     * @return true if model supports sorting by this row
     */
    boolean supportsSorting(OrderRow row, PagePosition pages);


    /**
     * Returns true if model supports sorting by this row by the current column.
     *
     * @param row   row to sort by
     * @param pages pages
     * @return true if model supports sorting by this row
     */
    boolean supportsColumnSorting(OrderRow row, PagePosition pages);

    /**
     * Notification that snapshot arrived for this row.
     *
     * @param row       row
     * @param timestamp timestamp
     */
    void snapshotArrived(OrderRow row, long timestamp);

}
