package jcolumn.sort;

/**
 * Null-safe comparisons for sorting.
 */
public final class CompareUtils {
    public static int compareDoubles(double v1, double v2, boolean reversed) {
        int result = Double.compare(v1, v2);
        return reversed ? -result : result;
    }

    /** Case-insensitive; null sorts after any text. */
    public static int compareStrings(String s1, String s2) {
        if (s1 == null) return s2 == null ? 0 : 1;
        if (s2 == null) return -1;
        return s1.compareToIgnoreCase(s2);
    }
}
