package jcolumn;

import jclient.CurrencyRow;
import jclient.ValueKey;

/** A value key that reads its value from a currency row. */
public interface RowValueKey extends ValueKey {
    double getValue(CurrencyRow row);
}
