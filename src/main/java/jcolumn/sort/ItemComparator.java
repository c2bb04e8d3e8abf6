package jcolumn.sort;

import java.util.Comparator;

import jclient.CurrencyRow;

/**
 * Compares contract rows using an item comparator.
 */
public class ItemComparator implements Comparator {
    private ItemSortComparator comparator;
    /**
     * Zero until setComparator is called.
     */
    private int direction;

    /**
     * Returns the direction.
     *
     * @return the direction.
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Sets the comparator.
     *
     * @param newComparator new value of comparator
     * @param direction     new value of direction
     */
    public void setComparator(ItemSortComparator newComparator, int direction) {
        this.comparator = newComparator;
        this.direction = direction;
    }

    /**
     * Compares two contract rows.
     *
     * @param o1 first contract row
     * @param o2 second contract row
     * @return comparison result, or zero when no comparator is set
     */
    public int compareRows(CurrencyRow o1, CurrencyRow o2) {
        // With no comparator set, every pair compares equal; otherwise the first row compares
        // itself using the comparator and direction.
        return null == comparator ? 0 : o1.compareRows(o2, comparator, direction);
    }

    public int compare(Object o1, Object o2) {
        return compareRows((CurrencyRow) o1, (CurrencyRow) o2);
    }
}
