/*
 * Immutable holder of one content type; getContentType and getType return the same value, so a new
 * selection means a new object.
 */
package feature.activitymonitor;

/**
 * The content type chosen for one window.
 */
public class ContentSelection {
    private final ActivityMonitorContentType type;

    public ContentSelection(ActivityMonitorContentType type) {
        this.type = type;
    }

    public ActivityMonitorContentType getType() {
        return type;
    }

    public ActivityMonitorContentType getContentType() {
        return getType();
    }
}
