package feature.activitymonitor;

import trader.tab.TabPanel;

/**
 * The tab panel of an Activity Monitor tab.
 */
class ActivityMonitorPanel extends TabPanel {
    ActivityMonitorPanel(ActivityMonitorTab tab) {
    }
}
