package belvalio;

import app.portfolio.Portfolio;

/**
 * Applied to an aggregated portfolio.
 */
public interface PortfolioAggregation$IPortfolioAction {
    void apply(Portfolio portfolio);
}
