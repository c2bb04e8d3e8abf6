package jfix;

/**
 * FIX value helpers.
 */
public class FixUtils {
    /**
     * Parses a FIX numeric value; a missing or malformed value gives Double.MAX_VALUE.
     */
    public static double parseFixValue(String value) {
        try {
            return value == null ? Double.MAX_VALUE : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) { return Double.MAX_VALUE; }
    }
}
