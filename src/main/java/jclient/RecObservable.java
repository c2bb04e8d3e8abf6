package jclient;

/**
 * A market data record that can be observed.
 */
public interface RecObservable {
    /** Whether the record streams or holds a one-time snapshot. */
    enum MomentarilyType { STREAMING, SNAPSHOT }
}
