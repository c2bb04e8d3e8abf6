/*
 * Appends a formatted number, locking the DecimalFormat because DecimalFormat is not thread-safe.
 */
package jfix;

import java.text.DecimalFormat;

/**
 * Formats FIX values.
 */
public final class FixFormatter {
    public static void appendFormatted(StringBuffer out, DecimalFormat format, double value) {
        synchronized (format) { out.append(format.format(value)); }
    }
}
