package trader.tab;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import jclient.ClientWindow;
import jclient.MenuModel;

/**
 * Creates tabbed windows and finds them in the application window list.
 */
public class WindowManager {
    private final WindowList m_windows = new WindowList();

    public WindowList getWindowList() {
        return m_windows;
    }

    public Window getActiveWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

    /** The window whose menu model is the given one, or null. */
    public TabbedWindow getWindowFor(MenuModel menuModel) {
        for (ClientWindow w : m_windows.snapshot()) {
            if (w instanceof TabbedWindow && ((TabbedWindow) w).getMenuModel() == menuModel) {
                return (TabbedWindow) w;
            }
        }
        return null;
    }

    /** Builds a window around the tab, then hands it to the callback, if there is one. */
    public TabbedWindow createWindow(String title, Tabable tab, WindowCallback onCreated, Dimension config) {
        TabbedWindow window = new TabbedWindow(title);
        window.setConfig(config);
        window.addTab(tab, TabPlacement.DEFAULT);
        window.setMenuModel(tab.getMenuModel());
        window.relayout();
        if (onCreated != null) onCreated.accept(window);
        return window;
    }
}
