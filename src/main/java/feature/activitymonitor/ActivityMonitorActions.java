package feature.activitymonitor;

import feature.configure.ConfigNode;
import feature.configure.Configurator;

import jclient.ClientApp;
import jclient.SettingsContext;

import trader.common.tag.Tags;
import trader.configuration.data.AbstractConfiguration;
import trader.tab.TabbedWindow;

/**
 * What the menus and workspaces open in the Activity Monitor, through the client's manager.
 */
public final class ActivityMonitorActions {
    private static ActivityMonitorManager manager() {
        return ClientApp.getInstance().getActivityMonitorManager();
    }

    /** Raises the window showing that content, or opens one. */
    public static boolean showContent(ActivityMonitorContentType type) {
        return manager().showContent(type);
    }

    public static boolean showLiveOrders() {
        return manager().showLiveOrders();
    }

    /** Opens the settings dialog at the Activity Monitor page. */
    public static void openSettings() {
        Configurator configurator = AbstractConfiguration.getInstance().getConfigurator();
        ConfigNode node = configurator.findNode(Tags.CONFIGURATION.getKey(), Tags.ACTIVITY_MONITOR.getName());
        configurator.reset();
        configurator.open(node.getPath(), SettingsContext.getCurrent());
    }

    /** Re-creates a workspace's Activity Monitor window showing that content. */
    public static TabbedWindow restoreWindow(ActivityMonitorContentType type) {
        TabbedWindow window = new TabbedWindow(ActivityMonitorManager.TITLE);
        manager().initWindow(window, ActivityMonitorContent.forType(type));
        window.setVisible(true);
        return window;
    }
}
