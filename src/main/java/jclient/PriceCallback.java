package jclient;

/**
 * Receives the default price of an order, taken from market data.
 */
public interface PriceCallback {
    void onPrice(double defaultPrice);

    void onNoPrice();
}
