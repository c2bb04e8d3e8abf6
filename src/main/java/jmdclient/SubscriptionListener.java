package jmdclient;

/**
 * Told when a market data subscription has delivered its data.
 */
public interface SubscriptionListener {
    void onComplete();
}
