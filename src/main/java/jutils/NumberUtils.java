/*
 * Static helpers shared by the client: console logging with WARNING and ERROR prefixes,
 * null-tolerant string checks and comparisons, a lenient numeric test, checks for unset values,
 * rounding and formatting, and small Swing shortcuts. Many methods are aliases that delegate to
 * one implementation, so changing equal, isEmpty, isInvalid or logError changes every alias that
 * calls it. The two formatters return an empty string for unset, NaN or infinite numbers, so
 * callers can display their results directly.
 */
package jutils;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ji18n.messages.MessageBatch;

/**
 * Value checks, comparisons, formatting and console logging shared by the client.
 * Unset values are Integer.MAX_VALUE / Double.MAX_VALUE.
 */
public final class NumberUtils {
    public static void log(String message) { System.out.println(message); }

    public static void debug(String format, Object[] args) { log(String.format(format, args)); }

    public static void warning(String message) { System.err.println("WARNING: " + message); }

    public static void warn(String message) { warning(message); }

    public static void logError(String message) { System.err.println("ERROR: " + message); }

    public static void reportError(String message) { logError(message); }

    public static void logError(Exception e) {
        logError(String.valueOf(e));
        e.printStackTrace();
    }

    public static void error(Exception e) { logError(e); }

    /** True when the JVM runs with assertions enabled (-ea). */
    public static boolean isAssertEnabled() {
        boolean enabled = false;
        // The assignment inside assert runs only when assertions are enabled, so enabled stays
        // false otherwise.
        assert enabled = true;
        return enabled;
    }

    /**
     * Null-safe: two nulls are equal, while null and a non-null value are not.
     */
    public static boolean equal(Object a, Object b) { return Objects.equals(a, b); }

    public static boolean isEqual(String a, String b) { return equal(a, b); }

    public static boolean isEqual(Object a, Object b) { return equal(a, b); }

    public static boolean areEqual(String a, String b) { return equal(a, b); }

    public static boolean isSame(String a, String b) { return equal(a, b); }

    public static boolean sameValue(String a, String b) { return equal(a, b); }

    public static boolean stringsEqual(String a, String b) { return equal(a, b); }

    public static boolean stringEquals(String a, String b) { return equal(a, b); }

    public static boolean objectsEqual(Object a, Object b) { return equal(a, b); }

    public static boolean matches(String a, String b) { return equal(a, b); }

    /** Orders strings with null first. */
    public static int compare(String a, String b) {
        // Null sorts before any string; for example, compare(null, "a") is -1, compare("a", null)
        // is 1, and two nulls give 0.
        if (a == null) return b == null ? 0 : -1;
        return b == null ? 1 : a.compareTo(b);
    }

    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }

    public static boolean isNotEmpty(String s) { return !isEmpty(s); }

    /**
     * Unlike isEmpty, this also treats a string of only whitespace as blank.
     */
    public static boolean isBlank(String s) { return s == null || s.trim().length() == 0; }

    public static boolean hasText(String s) { return !isBlank(s); }

    public static String safe(String s) { return s == null ? "" : s; }

    public static String notNull(String s) { return safe(s); }

    /** Splits on the separator, dropping empty parts; an empty string gives no parts. */
    public static String[] split(String s, String separator) {
        // Null or empty input gives an empty array rather than an array holding one empty part.
        if (safe(s).isEmpty()) return new String[0];
        List<String> parts = new ArrayList<String>();
        // Quoting makes the separator literal, so "." or "|" split on that character and are not
        // read as regex; for example, "a,,b," split on "," gives a and b.
        String[] all = s.split(java.util.regex.Pattern.quote(separator));
        for (int i = 0; i < all.length; i++) {
            if (!all[i].isEmpty()) parts.add(all[i]);
        }
        return parts.toArray(new String[parts.size()]);
    }

    public static boolean isNumeric(String s) {
        if (isBlank(s)) return false;
        try {
            // Accepts anything Double.parseDouble accepts after trimming, including forms such as
            // "1e3" and "NaN".
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Double.MAX_VALUE marks an unset value, and NaN and infinities are treated as invalid too.
     */
    public static boolean isInvalid(double d) { return d == Double.MAX_VALUE || Double.isNaN(d) || Double.isInfinite(d); }

    public static boolean isInvalid(int i) { return i == Integer.MAX_VALUE; }

    public static boolean isValidInt(int i) { return !isInvalid(i); }

    public static boolean isValidPrice(double d) { return !isInvalid(d); }

    public static boolean isValidOffset(double d) { return !isInvalid(d); }

    public static double round(double value, int decimals) {
        // Going through Double.toString avoids binary representation error, so round(2.675, 2)
        // rounds half-up to 2.68 instead of 2.67.
        return new java.math.BigDecimal(Double.toString(value)).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * For example, 1234.5 becomes 1,234.50 in a locale that groups with commas and uses a dot for
     * decimals.
     */
    public static String formatAmount(double d) { return isInvalid(d) ? "" : new DecimalFormat("#,##0.00").format(d); }

    /**
     * Keeps up to four decimals and drops trailing zeros; for example, 1234.5 gives 1,234.5 and
     * 0.123456 gives 0.1235.
     */
    public static String formatNumber(double d) { return isInvalid(d) ? "" : new DecimalFormat("#,##0.####").format(d); }

    public static void runLater(Runnable r) { SwingUtilities.invokeLater(r); }

    public static void invokeLater(Runnable r) { runLater(r); }

    /**
     * A null component gives null without searching for a window.
     */
    public static Window getWindow(Component c) { return c == null ? null : SwingUtilities.getWindowAncestor(c); }

    /** Shows the batch's messages in one dialog over the frame; an empty batch shows nothing. */
    public static void showMessages(Frame frame, MessageBatch batch) {
        if (batch == null || batch.isEmpty()) return;
        // Joins all the messages with newlines into a single plain message dialog.
        JOptionPane.showMessageDialog(frame, String.join("\n", batch.getMessages()));
    }
}
