/*
 * The data sources a panel can draw from: orders, portfolio and trades.
 */
package trader.common;

public enum DataSources implements DataSource {
    ORDERS, PORTFOLIO, TRADES
}
