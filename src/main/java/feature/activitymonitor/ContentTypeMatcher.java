/*
 * Checks whether a client window holds an Activity Monitor tab whose current selection has the
 * content type given at construction. Any other kind of window or tab gives false.
 */
package feature.activitymonitor;

import jclient.ClientWindow;

import trader.tab.TabbedWindow;
import trader.tab.WindowMatcher;

/**
 * Matches an Activity Monitor window whose selection has the given type.
 */
class ContentTypeMatcher implements WindowMatcher {
    private final ActivityMonitorContentType type;

    ContentTypeMatcher(ActivityMonitorManager manager, ActivityMonitorContentType type) {
        this.type = type;
    }

    public boolean test(ClientWindow window) {
        // Both instanceof checks run before the casts below, so a foreign window or tab gives
        // false rather than a ClassCastException.
        if (!(window instanceof TabbedWindow) || !(((TabbedWindow) window).getTabable() instanceof ActivityMonitorTab)) {
            return false;
        }
        ActivityMonitorTab tab = (ActivityMonitorTab) ((TabbedWindow) window).getTabable();
        return tab.getSelectionHandler().getSelection().getType() == type;
    }
}
