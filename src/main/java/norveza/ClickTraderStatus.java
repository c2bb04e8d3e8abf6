package norveza;

/**
 * Whether the price ladder trades or only shows the market.
 */
public enum ClickTraderStatus {
    TRADING,
    VIEW_ONLY
}
