package belvalio;

/**
 * How a contract's sizes are shown and typed.
 */
public enum SizeDisplayType {
    /** Plain whole units. */
    UNITS,
    /** Sizes in multiples of the contract's market-rule increment. */
    MARKET_RULES,
    /** Free quantities typed in a size field (e.g. "2.5K"). */
    CUSTOM,
    /** Combo sizes in units of the leg ratio factor. */
    FACTOR_COMBO;

    public boolean usesMarketRules() { return this == MARKET_RULES; }

    public boolean isCustomSize() { return this == CUSTOM; }
}
