/*
 * A window visitor that appends to the caller's list each visited window that is a TabbedWindow
 * whose tabable is an ActivityMonitorTab.
 */
package feature.activitymonitor;

import java.util.List;

import jclient.ClientWindow;

import trader.tab.TabbedWindow;
import trader.tab.WindowVisitor;

/**
 * Collects the windows that host an Activity Monitor tab.
 */
class ActivityMonitorWindowCollector implements WindowVisitor {
    private final List result;

    ActivityMonitorWindowCollector(ActivityMonitorManager manager, List result) {
        this.result = result;
    }

    public void accept(ClientWindow window) {
        // The instanceof test comes first, so the cast only runs on tabbed windows.
        if (window instanceof TabbedWindow && ((TabbedWindow) window).getTabable() instanceof ActivityMonitorTab) {
            result.add(window);
        }
    }
}
