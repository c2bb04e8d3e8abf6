package jutils;

/**
 * Lenient number parsing: unparsable text gives the MAX_VALUE "not set" value instead of throwing.
 */
public final class ParseUtils {
    public static double parseDouble(String text) {
        try {
            return text == null ? Double.MAX_VALUE : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) { return Double.MAX_VALUE; }
    }

    public static int parseInt(String text) {
        try {
            return text == null ? Integer.MAX_VALUE : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) { return Integer.MAX_VALUE; }
    }
}
