/*
 * Runnable that calls SortController.sortAndRun with the sorter, page bid and post-sort task taken
 * from its parent SortThenRunTask.
 */
package jcolumn.sort;

class NestedSortTask implements Runnable {
    final SortThenRunTask parent;

    NestedSortTask(SortThenRunTask parent) {
        super();
        this.parent = parent;
    }

    public void run() {
        SortController.sortAndRun(parent.sorter, parent.fromPageBid, parent.postSort);
    }
}
