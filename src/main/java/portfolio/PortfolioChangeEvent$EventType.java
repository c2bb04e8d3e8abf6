package portfolio;

/** How a position change is classified. */
public enum PortfolioChangeEvent$EventType {
    s_UNKNOWN, s_ADD, s_MODIFY, s_REMOVE, s_NOT_ADDED, s_RESET
}
