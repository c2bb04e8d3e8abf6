package trader.option.data;

/** A row of option data; it may need volatility columns whatever its layout holds. */
public interface OptionDataRow {
    boolean needsVolatility();
}
