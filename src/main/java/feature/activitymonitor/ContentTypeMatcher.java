package feature.activitymonitor;

import java.util.function.Predicate;

import jclient.ClientWindow;

import trader.tab.TabbedWindow;

/**
 * Matches an Activity Monitor window whose selection has the given type.
 */
class ContentTypeMatcher implements Predicate<ClientWindow> {
    private final ActivityMonitorContentType type;

    ContentTypeMatcher(ActivityMonitorManager manager, ActivityMonitorContentType type) {
        this.type = type;
    }

    public boolean test(ClientWindow window) {
        if (!(window instanceof TabbedWindow) || !(((TabbedWindow) window).getTabable() instanceof ActivityMonitorTab)) {
            return false;
        }
        ActivityMonitorTab tab = (ActivityMonitorTab) ((TabbedWindow) window).getTabable();
        return tab.getSelectionHandler().getSelection().getType() == type;
    }
}
