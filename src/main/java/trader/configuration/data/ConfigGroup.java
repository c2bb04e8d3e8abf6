package trader.configuration.data;

import feature.configure.ConfigNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings node that holds other nodes.
 */
public class ConfigGroup extends ConfigNode {
    private final List<ConfigNode> m_children = new ArrayList<>();

    public ConfigGroup(String name, ConfigGroup parent) {
        super(name, parent);
    }

    public void add(ConfigNode child) {
        m_children.add(child);
    }

    public List<ConfigNode> getChildren() {
        return m_children;
    }

    /** The node of that name in this group, searched depth first, or null. */
    public ConfigNode find(String name) {
        for (ConfigNode child : m_children) {
            if (child.getName().equals(name)) {
                return child;
            }
            ConfigNode found = child instanceof ConfigGroup ? ((ConfigGroup) child).find(name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
