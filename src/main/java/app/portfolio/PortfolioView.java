/*
 * Wraps one portfolio and shows it by its name, so lists and combos holding the view display that
 * name.
 */
package app.portfolio;

/**
 * Read access to a portfolio.
 */
class PortfolioView implements jaccount.PortfolioAccess {
    private final Portfolio portfolio;

    PortfolioView(Portfolio portfolio) {
        this.portfolio = portfolio;
    }

    @Override
    public String toString() {
        return portfolio.getName();
    }
}
