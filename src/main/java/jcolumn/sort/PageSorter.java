package jcolumn.sort;

/**
 * Paged sorting: rows are requested page by page in sort order.
 */
public final class PageSorter {
    /** Rows per page. */
    static final int PAGE_SIZE = 50;

    public enum PageSortingMode {
        /** Sort, then fetch the pages. */
        SORT,
        /** Fetch the pages in the current order. */
        REFRESH
    }
}
