package trader.tab;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.function.Consumer;
import java.util.function.Predicate;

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
        return (TabbedWindow) m_windows.find(new Predicate<ClientWindow>() {
            public boolean test(ClientWindow w) {
                return w instanceof TabbedWindow && ((TabbedWindow) w).getMenuModel() == menuModel;
            }
        });
    }

    /** Builds a window around the tab, then hands it to the callback. */
    public TabbedWindow createWindow(String title, Tabable tab, Consumer<TabbedWindow> onCreated, Dimension config) {
        TabbedWindow window = new TabbedWindow(title);
        window.setConfig(config);
        window.addTab(tab, TabPlacement.DEFAULT);
        window.setMenuModel(tab.getMenuModel());
        window.relayout();
        onCreated.accept(window);
        return window;
    }
}
