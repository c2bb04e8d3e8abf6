package feature.activitymonitor;

import java.util.List;
import java.util.function.Consumer;

import jclient.ClientWindow;

import trader.tab.TabbedWindow;

/**
 * Collects the windows that host an Activity Monitor tab.
 */
class ActivityMonitorWindowCollector implements Consumer<ClientWindow> {
    private final List result;

    ActivityMonitorWindowCollector(ActivityMonitorManager manager, List result) {
        this.result = result;
    }

    public void accept(ClientWindow window) {
        if (window instanceof TabbedWindow && ((TabbedWindow) window).getTabable() instanceof ActivityMonitorTab) {
            result.add(window);
        }
    }
}
