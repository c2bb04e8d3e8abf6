/*
 * Callback that compares two currency rows for sorting, given a sort direction.
 */
package jcolumn.sort;

import jclient.CurrencyRow;

public interface ItemSortComparator {
    int compareItems(CurrencyRow o1, CurrencyRow o2, int direction);
}
