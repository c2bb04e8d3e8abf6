package feature.activitymonitor;

/**
 * Shows the newly selected content in the tab and tells the manager's listeners.
 */
class SelectionChangeListener {
    private final ActivityMonitorManager manager;
    private final ActivityMonitorTab tab;

    SelectionChangeListener(ActivityMonitorManager manager, ActivityMonitorTab tab) {
        this.manager = manager;
        this.tab = tab;
    }

    void selectionChanged(ContentSelection selection) {
        ActivityMonitorTab.contentPanelOf(tab).refresh();
        ActivityMonitorManager.fireContentTypeActivated(manager, selection.getType());
    }
}
