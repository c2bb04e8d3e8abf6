package jcolumn.sort;

import java.util.Comparator;

import jclient.CurrencyRow;

/**
 * Compound comparator.
 */
class CompositeComparator implements Comparator {
    /**
     * Null until setComparators is called.
     */
    private Comparator fallback;
    private ItemComparator itemComparator = new ItemComparator();

    /**
     * Sets the comparators.
     *
     * @param newComparator      new item comparator.
     * @param fallbackComparator comparator for other objects.
     * @param direction          direction.
     */
    public void setComparators(ItemSortComparator newComparator, Comparator fallbackComparator, int direction) {
        itemComparator.setComparator(newComparator, direction);
        this.fallback = fallbackComparator;
    }

    /**
     * Two currency rows go through the item comparator; any other pair uses the fallback,
     * multiplied by the direction so it follows the same order.
     */
    public int compare(Object o1, Object o2) {
        if ((o1 instanceof CurrencyRow) && (o2 instanceof CurrencyRow))
            return itemComparator.compareRows((CurrencyRow) o1, (CurrencyRow) o2);
        return fallback.compare(o1, o2) * itemComparator.getDirection();
    }
}
