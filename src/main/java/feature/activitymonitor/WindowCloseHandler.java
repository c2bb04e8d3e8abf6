/*
 * Runnable for when an Activity Monitor window closes. It removes from the window the manager's
 * state listener, registered under three listener kinds, and the manager's window listener. It
 * then takes the tab's selection listener off the selection handler and detaches the tab from the
 * window.
 */
package feature.activitymonitor;

import trader.tab.TabbedWindow;

/**
 * Undoes the manager's attachListeners when the window closes, and detaches the tab.
 */
class WindowCloseHandler implements Runnable {
    private final ActivityMonitorManager manager;
    private final TabbedWindow window;
    private final ActivityMonitorTab tab;
    private final SelectionChangeListener tabListener;

    WindowCloseHandler(ActivityMonitorManager manager, TabbedWindow window, ActivityMonitorTab tab, SelectionChangeListener tabListener) {
        this.manager = manager;
        this.window = window;
        this.tab = tab;
        this.tabListener = tabListener;
    }

    public void run() {
        // The one state listener object is registered as component, window-state and focus
        // listener, so each kind has to be removed on its own.
        window.removeComponentListener(ActivityMonitorManager.stateListenerOf(manager));
        window.removeWindowStateListener(ActivityMonitorManager.stateListenerOf(manager));
        window.removeWindowFocusListener(ActivityMonitorManager.stateListenerOf(manager));
        window.removeWindowListener(ActivityMonitorManager.windowListenerOf(manager));
        tab.getSelectionHandler().removeListener(tabListener);
        // Detaching comes last, after the listeners that could call back into the tab are gone.
        tab.detach(window);
    }
}
