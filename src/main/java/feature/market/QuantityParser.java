package feature.market;

/**
 * Parses quantities typed by the user, e.g. "1,500", "2.5K" or "1M".
 */
public final class QuantityParser {
    /**
     * @return the quantity, or Double.MAX_VALUE when the text is no quantity
     */
    public static double parse(String text) {
        if (text == null) return Double.MAX_VALUE;
        String s = text.trim().replace(",", "").toUpperCase();
        double factor = 1;
        if (s.endsWith("K")) factor = 1e3;
        else if (s.endsWith("M")) factor = 1e6;
        if (factor != 1) s = s.substring(0, s.length() - 1);
        try {
            return Double.parseDouble(s) * factor;
        } catch (NumberFormatException e) { return Double.MAX_VALUE; }
    }
}
