/*
 * The contract between a TabbedWindow and the content it hosts. TabbedWindow.addTab calls
 * getHotkeyContext and onTabSelected, and relayout reads isHeaderShown and getTitle. Window focus
 * events drive setActive and onWindowFocusEvent, and window state events drive setContentVisible.
 */
package trader.tab;

import java.awt.Font;
import java.awt.event.WindowEvent;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.MenuModel;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

import trader.action.TabAction;
import trader.common.PanelKind;
import trader.common.hotkey.HotkeyContext;

/**
 * Content that a TabbedWindow hosts.
 */
public interface Tabable {
    boolean isHeaderShown();
    String getTitle();
    String getTabTitle();
    String getTooltipText();
    void onTabSelected();
    void onWindowFocusEvent(WindowEvent e);
    boolean isLinkable();
    boolean isDetachable();
    TabPanel getPanel();
    MenuModel getMenuModel();
    TabAction createAction(TabbedWindow window, Runnable closeAction);
    PanelKind getPanelKind();
    JMenuBar getMenuBar();
    JToolBar getToolBar();
    String getHelpId();
    String getStatusText();
    void setActive(boolean active);
    void applyFont(Font font);
    void setContentVisible(boolean visible);
    JPopupMenu getPopupMenu();
    boolean isPrintable();
    boolean isExportable();
    boolean isSearchable();
    boolean isFilterable();
    boolean isEditable();
    HotkeyMgr getHotkeyMgr();
    String getStyleName();
    HotkeyContext getHotkeyContext();
    SelectionProvider getSelectionProvider();
    /**
     * Called with the window being left. AbstractTabable forgets its window only when it is that
     * same window.
     */
    void detach(TabbedWindow window);
}
