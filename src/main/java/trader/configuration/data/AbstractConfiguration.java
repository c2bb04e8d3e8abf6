/*
 * One process-wide instance holds the settings Configurator, created on first request.
 * getConfigurator is synchronized, so concurrent first calls still build only one.
 */
package trader.configuration.data;

import feature.configure.Configurator;

/**
 * Holds the application's settings dialog.
 */
public class AbstractConfiguration {
    private static final AbstractConfiguration s_instance = new AbstractConfiguration();
    private Configurator m_configurator;

    public static AbstractConfiguration getInstance() {
        return s_instance;
    }

    public synchronized Configurator getConfigurator() {
        if (m_configurator == null) {
            m_configurator = new Configurator();
        }
        return m_configurator;
    }
}
