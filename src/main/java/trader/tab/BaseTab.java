/*
 * An abstract tab that wraps a content object. Subclasses build the panel, actions and settings,
 * while this class maps most Tabable members to fixed defaults or to the abstract methods.
 * openWindow fills a fresh TabSettings via configureTab and asks the window manager for a
 * TabbedWindow. It puts the settings bar in the header and the tab panel in the body, then
 * registers a close handler that saves state and clears the settings. TabbedWindow runs its close
 * handlers only on the first dispose, so saveState and disposeTab run once per opened window.
 */
package trader.tab;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import jclient.ActionHost;
import jclient.ClientApp;
import jclient.MenuModel;
import jclient.OrderInfo;

import pelbetec.HotkeyMgr;

import trader.action.TabAction;
import trader.common.PanelKind;
import trader.common.TabGroup;
import trader.common.TabKind;
import trader.common.hotkey.HotkeyContext;

/**
 * Base of a tab that holds a content object. The tab's controls and actions are collected in
 * TabSettings and shown above its panel when the tab is opened in a window of its own.
 */
public abstract class BaseTab extends AbstractTabable {
    private final Object m_content;

    protected BaseTab(Object content) {
        // No tab kind is passed up; subclasses report theirs through getTabKind.
        super(content, null);
        m_content = content;
    }

    public Object getTabContent() {
        return m_content;
    }

    public Component getComponent() {
        return getTabPanel();
    }

    public abstract TabKind getTabKind();
    public abstract TabPanel getTabPanel();
    public abstract boolean accepts(OrderInfo orderInfo);
    public abstract ActionHost getActionHost();
    public abstract void setMenuVisible(boolean visible);
    public abstract void setLoaded(boolean loaded);
    public abstract String getToolTip();
    public abstract TabGroup getGroup();
    public abstract boolean hasSettings();
    public abstract boolean isClosable();
    public abstract boolean hasSearch();
    public abstract TabAction createAction(TabSettings tabSettings, Runnable action);
    protected abstract void configureTab(TabSettings tabSettings);
    public abstract void saveState();

    public void disposeTab(TabSettings tabSettings) {
        tabSettings.clear();
    }

    public void onTabableReady() {
    }

    /** Opens the tab in a window of its own; closing the window saves and disposes the tab. */
    public TabbedWindow openWindow() {
        final TabSettings settings = new TabSettings();
        // configureTab must fill the settings before the bar is taken for the window's header.
        configureTab(settings);
        // The tab passes itself to the window manager and asks for an 800 by 500 window titled
        // with getTitle.
        TabbedWindow window = ClientApp.getInstance().getWindowManager().createWindow(getTitle(), this, null, new Dimension(800, 500));
        window.setHeader(settings.getBar());
        window.setContentPanel(getTabPanel());
        // The handler captures this settings object, so disposal clears the same bar that was
        // installed.
        window.addCloseHandler(new Runnable() {
            public void run() {
                saveState();
                disposeTab(settings);
            }
        });
        // The window is shown only after its header, content and close handler are in place.
        window.setVisible(true);
        return window;
    }

    public boolean isHeaderShown() { return true; }
    public String getTooltipText() { return getToolTip(); }
    public void onTabSelected() { }
    public void onWindowFocusEvent(WindowEvent e) { }
    public TabPanel getPanel() { return getTabPanel(); }
    public MenuModel getMenuModel() { return menuModel; }
    /**
     * This overload takes a window and returns null. The abstract createAction that takes
     * TabSettings is separate.
     */
    public TabAction createAction(TabbedWindow window, Runnable closeAction) { return null; }
    public PanelKind getPanelKind() { return null; }
    public String getHelpId() { return null; }
    public String getStatusText() { return null; }
    public void setActive(boolean active) { }
    public void setContentVisible(boolean visible) { }
    /**
     * Searchable exactly when the subclass's hasSearch says so.
     */
    public boolean isSearchable() { return hasSearch(); }
    public boolean isFilterable() { return false; }
    public boolean isEditable() { return false; }
    public HotkeyMgr getHotkeyMgr() { return null; }
    public String getStyleName() { return null; }
    public HotkeyContext getHotkeyContext() { return null; }
}
