package jibtypes;

/**
 * Where an order is entered; attributes may offer themselves only in some.
 */
public enum TradeContext {
    ORDER_ENTRY
}
