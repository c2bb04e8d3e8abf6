package feature.activitymonitor;

import java.awt.event.ComponentAdapter;
import java.awt.event.WindowEvent;

import jexec.trigger.IUserActivityListener;

/**
 * Hears moves, resizes, state and focus changes of Activity Monitor windows. Activation itself is
 * taken from ActivityMonitorWindowListener, so these need no action.
 */
class ActivityMonitorStateListener extends ComponentAdapter implements IUserActivityListener {
    ActivityMonitorStateListener(ActivityMonitorManager manager) {
    }

    public void windowGainedFocus(WindowEvent e) {
    }

    public void windowLostFocus(WindowEvent e) {
    }

    public void windowStateChanged(WindowEvent e) {
    }
}
