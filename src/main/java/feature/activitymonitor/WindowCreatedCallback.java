package feature.activitymonitor;

import java.util.function.Consumer;

import trader.tab.TabbedWindow;

/**
 * Shows a newly created window once its tab is in place.
 */
class WindowCreatedCallback implements Consumer<TabbedWindow> {
    private final ActivityMonitorHost host;

    WindowCreatedCallback(ActivityMonitorManager manager, ActivityMonitorHost host) {
        this.host = host;
    }

    public void accept(TabbedWindow window) {
        host.getTab().onTabableReady();
    }
}
