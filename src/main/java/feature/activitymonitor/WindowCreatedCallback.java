package feature.activitymonitor;

import trader.tab.TabbedWindow;
import trader.tab.WindowCallback;

/**
 * Shows a newly created window once its tab is in place.
 */
class WindowCreatedCallback implements WindowCallback {
    private final ActivityMonitorHost host;

    WindowCreatedCallback(ActivityMonitorManager manager, ActivityMonitorHost host) {
        this.host = host;
    }

    public void accept(TabbedWindow window) {
        host.getTab().onTabableReady();
    }
}
