package jfix;

/** How an instrument is traded: generic, cash (currency) or combo. */
public enum SecurityType {
    GENERIC,
    CASH,
    COMBO;

    /** The security type of a sec type code (CASH, BAG, ...). */
    public static SecurityType of(String secTypeCode) {
        return "CASH".equals(secTypeCode) ? CASH : "BAG".equals(secTypeCode) ? COMBO : GENERIC;
    }
}
