package pelbetec.selection;

/**
 * Where a selection comes from.
 */
public enum Context {
    ACTIVITY_MONITOR_ORDERS, ACTIVITY_MONITOR_PORTFOLIO, ACTIVITY_MONITOR_TRADES_SUMMARY
}
