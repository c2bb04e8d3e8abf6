package jcolumn.sort;

/**
 * A queued request; requests are ordered by timestamp, then position.
 */
interface SortRequest extends Comparable {
    long getTimestamp();

    int getOrder();

    int compareRequest(SortRequest other);
}
