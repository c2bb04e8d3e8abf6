package riskenv.portfolio;

/** A portfolio as the risk environment sees it. */
public interface PortfolioIf {
}
