package feature.activitymonitor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Passes the activation of an Activity Monitor window to the manager.
 */
class ActivityMonitorWindowListener extends WindowAdapter {
    private final ActivityMonitorManager manager;

    ActivityMonitorWindowListener(ActivityMonitorManager manager) {
        this.manager = manager;
    }

    public void windowActivated(WindowEvent e) {
        ActivityMonitorManager.windowActivated(manager, e.getWindow());
    }
}
