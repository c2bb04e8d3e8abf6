package jclient;

/** Follows the changes of currency rows; the rate (ms) says how often it wants them. */
public interface RowListener {
    void attach(CurrencyRow row, int rate);

    void detach(CurrencyRow row);
}
