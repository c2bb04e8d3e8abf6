/*
 * Runnable that, when run, passes its tab to ActivityMonitorTab.restoreFocusOf.
 */
package feature.activitymonitor;

class FocusRestorer implements Runnable {
    private final ActivityMonitorTab tab;

    FocusRestorer(ActivityMonitorTab tab) {
        this.tab = tab;
    }

    public void run() {
        ActivityMonitorTab.restoreFocusOf(tab);
    }
}
