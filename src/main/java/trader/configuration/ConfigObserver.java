package trader.configuration;

/**
 * Told that a configuration changed.
 */
public interface ConfigObserver {
    void onConfigChanged();
}
