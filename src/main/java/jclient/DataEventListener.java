package jclient;

/**
 * Hears market data updates.
 */
public interface DataEventListener {
    void onData(DataEvent event);
}
