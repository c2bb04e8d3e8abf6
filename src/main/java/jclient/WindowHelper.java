package jclient;

import trader.tab.TabbedWindow;

/**
 * Standard behaviour of a new tabbed window.
 */
public final class WindowHelper {
    public static void install(TabbedWindow window) {
        window.setLocationRelativeTo(ClientApp.getInstance().getMainFrame());
    }
}
