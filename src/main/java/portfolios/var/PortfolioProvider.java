package portfolios.var;

/** Provides positions for value-at-risk figures. */
public interface PortfolioProvider {
}
