package feature.activitymonitor;

/**
 * Told when an Activity Monitor window is activated or its content changes.
 */
public interface ActivityMonitorListener {
    void contentTypeActivated(ActivityMonitorContentType type);
}
