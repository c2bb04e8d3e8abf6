package jfix;

/** Security types by their codes; PRIMARY is the stock. ANY and FIXED need no exchange. */
public enum SecType {
    PRIMARY("STK"),
    OPTION("OPT"),
    FUTURE("FUT"),
    FUTURE_OPTION("FOP"),
    CASH("CASH"),
    COMBO("BAG"),
    INDEX("IND"),
    BOND("BOND"),
    WARRANT("WAR"),
    FUND("FUND"),
    FIXED("FIXED"),
    ANY("ANY");

    private final String m_code;

    SecType(String code) {
        m_code = code;
    }

    public String getCode() {
        return m_code;
    }

    /** The type with this code or name, ignoring case; null for an unknown or null code. */
    public static SecType get(String code) {
        for (SecType t : values()) {
            if (t.m_code.equalsIgnoreCase(code) || t.name().equalsIgnoreCase(code)) return t;
        }
        return null;
    }

    public static SecType fromCode(String code) {
        return get(code);
    }

    public boolean isAny() {
        return this == ANY || this == FIXED;
    }

    public boolean isOption() {
        return this == OPTION || this == FUTURE_OPTION;
    }

    /** Traded in amounts of currency rather than whole units. */
    public boolean isCashQuantity() {
        return this == CASH;
    }
}
