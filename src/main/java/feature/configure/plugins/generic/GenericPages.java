package feature.configure.plugins.generic;

import trader.common.tag.Tags;

/**
 * Settings pages opened by name from other windows.
 */
public enum GenericPages {
    /** The Activity Monitor settings, where the trades table's layout has a node of its own. */
    TRADES;

    public String getNodeName() {
        return Tags.ACTIVITY_MONITOR.getName();
    }
}
