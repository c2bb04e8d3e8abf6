package jfix;

/**
 * State of an order as the server reports it.
 */
public enum FixOrderState {
    STAGED,
    SUBMITTED,
    PARTIAL,
    FILLED,
    CANCELLED;

    /** Maps the server's status text to a state. */
    public static FixOrderState fromStatus(String status, double filled) {
        if ("Filled".equals(status)) return FILLED;
        if ("Cancelled".equals(status)) return CANCELLED;
        return filled > 0 ? PARTIAL : SUBMITTED;
    }
}
