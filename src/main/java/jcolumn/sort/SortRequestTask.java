/*
 * Deferred page request. When it runs, it drops the request if the sorter is disposed or if its
 * sort column or direction has changed since the task was created. Otherwise it asks
 * SortController.requestPage for the page at the captured previous-page bid and oid position and
 * passes the callback through.
 */
package jcolumn.sort;

import jclient.record.PagePosition;

import jutils.NumberUtils;

class SortRequestTask implements Runnable {
    final SortController sorter;
    final SortColumnType columnType;
    final boolean ascending;
    final PageSorter.PageSortingMode sorting;
    final long previousPageBid;
    final int previousPageOid;
    final SortCallback callback;

    SortRequestTask(SortController sorter, SortColumnType columnType, boolean ascending, PageSorter.PageSortingMode sorting, long previousPageBid, int previousPageOid, SortCallback callback) {
        super();
        this.sorter = sorter;
        this.columnType = columnType;
        this.ascending = ascending;
        this.sorting = sorting;
        this.previousPageBid = previousPageBid;
        this.previousPageOid = previousPageOid;
        this.callback = callback;
    }

    public void run() {
        if (this.sorter.isDisposed())
            return;
        // Compares the column type now at the sort column index and the current direction with the
        // captured values; on a mismatch, it only logs and skips the request.
        if (this.sorter.columnTypeAt(SortController.sortColumnIndex(sorter)) != this.columnType || this.sorter.isAscending() != this.ascending) {
            NumberUtils.log("Sorting parameters changed while requesting data:" + SortController.sortColumnIndex(sorter) + " ascending:" + this.sorter.isAscending());
            return;
        }

        SortController.requestPage(sorter, sorting, columnType, ascending, new PagePosition(previousPageBid, previousPageOid), callback);
    }
}
