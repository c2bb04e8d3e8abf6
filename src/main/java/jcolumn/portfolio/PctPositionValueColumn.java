package jcolumn.portfolio;

import jclient.CurrencyRow;

/** The share of the account's net liquidation that a row's positions are worth. */
public final class PctPositionValueColumn {
    public static String format(CurrencyRow row, double pct) {
        return String.format("%." + Math.min(row.getDecimalCount(), 2) + "f%%", pct);
    }
}
