package generictick;

/**
 * Kinds of market data ticks.
 */
public enum TickType {
    BID,
    ASK,
    LAST,
    HIGH,
    LOW
}
