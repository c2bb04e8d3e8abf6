package jclient.record;

/**
 * A request waiting on a market data record; it can be aborted.
 */
public interface RecordRequest {
    void abort();
}
