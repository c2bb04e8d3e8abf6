package feature.configure.plugins.generic;

import trader.common.tag.Tags;

/**
 * Settings pages opened by name from other windows.
 */
public enum GenericPages {
    /** The trades table's settings are on the Activity Monitor page. */
    TRADES;

    public String getNodeName() {
        return Tags.ACTIVITY_MONITOR.getName();
    }
}
