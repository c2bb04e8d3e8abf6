package app.portfolio;

import java.util.Comparator;

/**
 * Orders positions by conId, then by sort key.
 */
class PositionComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return Portfolio.comparePositions((Position) o1, (Position) o2);
    }
}
