package jfix;

/** Currency codes. */
public final class Currencies {
    /** The currency, or the default when it is empty. */
    public static String orDefault(String currency, String defaultCurrency) {
        return currency == null || currency.isEmpty() ? defaultCurrency : currency;
    }
}
