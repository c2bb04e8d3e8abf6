package feature.configure;

/**
 * A configuration section whose changes listeners can hear under its id.
 */
public class ConfigurationPlugin {
    private final String m_id;

    public ConfigurationPlugin(String id) {
        m_id = id;
    }

    public String getId() {
        return m_id;
    }
}
