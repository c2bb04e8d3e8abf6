package feature.activitymonitor;

import feature.activitymonitor.ui.ContentPanel;

import jclient.MenuModel;

/**
 * The menu model of one Activity Monitor window; the window manager finds the window by it.
 */
class ActivityMonitorMenuModel extends MenuModel {
    ActivityMonitorMenuModel(ActivityMonitorTab tab, Object parent, ContentPanel contentPanel) {
    }
}
