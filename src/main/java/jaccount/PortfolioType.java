package jaccount;

/** Kind of a position book. */
public enum PortfolioType {
    ACCOUNT
}
