package trader.common.data;

/**
 * Receives the answer to a data request for one contract.
 */
public interface DataCallback {
    /** @param marketPrice the contract's current price, or Double.MAX_VALUE when none is known */
    void onData(double marketPrice);
}
