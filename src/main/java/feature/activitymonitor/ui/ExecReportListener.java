package feature.activitymonitor.ui;

import javax.swing.event.ChangeListener;

/**
 * Hears that the executions changed.
 */
public interface ExecReportListener extends ChangeListener {
}
