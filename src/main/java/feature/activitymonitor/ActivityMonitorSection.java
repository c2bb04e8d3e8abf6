package feature.activitymonitor;

/**
 * Column entries of the Activity Monitor settings.
 */
class ActivityMonitorSection {
    /** The column entry used when none is named. */
    static class UnknownColumn {
    }
}
