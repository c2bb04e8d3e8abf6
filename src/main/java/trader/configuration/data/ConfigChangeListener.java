package trader.configuration.data;

/**
 * Refreshed when the configuration it was registered with changes.
 */
public interface ConfigChangeListener {
    void refresh();
}
