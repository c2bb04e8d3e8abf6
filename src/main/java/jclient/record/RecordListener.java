package jclient.record;

/**
 * Told when a market data record has received its complete snapshot.
 */
public interface RecordListener {
    void onComplete();
}
