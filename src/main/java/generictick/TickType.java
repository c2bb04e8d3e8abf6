package generictick;

/**
 * Kinds of market data ticks.
 */
public enum TickType {
}
