package jaccount;

/** Read access to a position book, as handed out by the book itself. */
public interface PortfolioAccess {
}
