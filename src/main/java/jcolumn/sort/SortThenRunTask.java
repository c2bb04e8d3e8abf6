/*
 * Runnable that, in SORT mode, queues a NestedSortTask that calls SortController.sortAndRun with
 * postSort. In any other mode it queues postSort directly; both paths go through
 * NumberUtils.runLater.
 */
package jcolumn.sort;

import jutils.NumberUtils;

class SortThenRunTask implements Runnable {
    final SortController sorter;
    final PageSorter.PageSortingMode sorting;
    final long fromPageBid;
    final Runnable postSort;

    SortThenRunTask(SortController sorter, PageSorter.PageSortingMode sorting, long fromPageBid, Runnable postSort) {
        super();
        this.sorter = sorter;
        this.sorting = sorting;
        this.fromPageBid = fromPageBid;
        this.postSort = postSort;
    }

    public void run() {
        if (this.sorting == PageSorter.PageSortingMode.SORT) {
            NumberUtils.runLater(new NestedSortTask(this));
        } else {
            NumberUtils.runLater(postSort);
        }
    }
}
