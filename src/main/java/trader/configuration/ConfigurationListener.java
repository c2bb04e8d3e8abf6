package trader.configuration;

/** Told when a configuration section it registered for has changed. */
public interface ConfigurationListener {
    void configurationChanged();
}
