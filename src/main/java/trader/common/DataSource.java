package trader.common;

/**
 * Where a panel's data comes from.
 */
public interface DataSource {
}
