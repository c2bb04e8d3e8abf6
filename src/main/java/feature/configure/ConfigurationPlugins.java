package feature.configure;

/**
 * The configuration sections of the client.
 */
public class ConfigurationPlugins {
    private final ConfigurationPlugin[] m_plugins = { new ConfigurationPlugin("Ticker_Row") };

    /** The section with this id, or null. */
    public ConfigurationPlugin find(String id) {
        for (ConfigurationPlugin plugin : m_plugins) {
            if (plugin.getId().equals(id)) {
                return plugin;
            }
        }
        return null;
    }
}
