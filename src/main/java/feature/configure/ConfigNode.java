package feature.configure;

import trader.configuration.data.ConfigGroup;

/**
 * A node of the settings tree; its path is the names from the root down, joined by '/'.
 */
public class ConfigNode {
    private final String m_name;
    private final ConfigGroup m_parent;

    protected ConfigNode(String name, ConfigGroup parent) {
        m_name = name;
        m_parent = parent;
        if (parent != null) {
            parent.add(this);
        }
    }

    public String getName() {
        return m_name;
    }

    public String getPath() {
        return m_parent == null ? m_name : m_parent.getPath() + "/" + m_name;
    }

    public String toString() {
        return m_name;
    }
}
