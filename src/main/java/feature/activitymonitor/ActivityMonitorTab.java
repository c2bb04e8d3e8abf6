/*
 * Tab content of an activity monitor window: it builds a panel with the content area in its centre
 * and a content-type bar that becomes the window header. It forwards lifecycle, focus, font and
 * activation calls to the content panel. A content type is selected through the host's selection
 * handler, after which the bar, the window controls and the activity indicator are refreshed. When
 * a window is attached, the header, dock panel and content root are installed, and a focus target
 * is recorded so focus can be restored once the window is shown. Printing, export, search,
 * filtering and editing are reported as unavailable.
 */
package feature.activitymonitor;

import feature.activityindicator.ActivityIndicator;
import feature.activitymonitor.ui.ContentPanel;
import feature.activitymonitor.ui.ContentTypeBar;
import feature.activitymonitor.ui.DockPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.MenuModel;
import jclient.WindowHelper;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

import trader.action.TabAction;
import trader.common.PanelKind;
import trader.common.PanelKinds;
import trader.common.TabKind;
import trader.common.hotkey.HotkeyContext;
import trader.tab.AbstractTabable;
import trader.tab.TabPanel;
import trader.tab.TabbedWindow;

import twslaunch.jutils.thread.DelayedRunner;

public class ActivityMonitorTab extends AbstractTabable {
    private final ActivityMonitorHost context;
    private final ActivityMonitorPanel panel;
    private final ContentPanel contentPanel;
    private final ContentTypeBar indicator;
    /**
     * Handed to DelayedRunner in onWindowCreated, where it is scheduled 100 ms after the window is
     * created.
     */
    private final Runnable focusRunnable =  new FocusRestorer(this);
    private final DockPanel dockLayout;
    /**
     * Set from the indicator bar in attachWindow. It stays null until a window is attached, and
     * restoreFocus does nothing while it is null.
     */
    private Component focusComponent; 
    
	/**
	 * Returns the context.
	 * @return Context
	 */
	public ActivityMonitorHost getHost() {
		return context;
	}
	
	public ContentPanel getContentPanel() {
		return contentPanel;
	}

    public ContentSelectionHandler getSelectionHandler() {
        return context.getSelectionHandler();
    }
    
    @Override
    public boolean isHeaderShown() {
        // The tab header is shown only while the dock panel is inactive.
        return ! dockLayout.isActive();
    }
    
    @Override
    public String getTitle() {
        return contentPanel.getTitle();
    }
    
    @Override
    public String getTabTitle() {
        return contentPanel.getTitle();
    }

    @Override
    public String getTooltipText() {
        return null;
    }

    public ActivityMonitorTab(ActivityMonitorHost host){
        super(host.getTabContext(), TabKind.ACTIVITY_MONITOR);
        this.context = host;
        // Panel
        panel = new ActivityMonitorPanel(this);
        
        // Content
        contentPanel = new ContentPanel(this);
        // menuModel is inherited from the superclass. It is built only after contentPanel exists
        // because the content panel is passed to it. Later it serves as the key for looking up
        // this tab's window through the window manager.
        menuModel  = new ActivityMonitorMenuModel(this, null, contentPanel);

        // Bar with content type indicator
        this.indicator = new ContentTypeBar(getSelectionHandler());
        this.dockLayout = new DockPanel();
        
        // Layout
        panel.setLayout(new BorderLayout());
        panel.add(contentPanel, BorderLayout.CENTER);
        // The bar starts from the selection the host already holds, so a new tab shows its initial
        // content type before any setContentType call.
        updateIndicator(getSelectionHandler().getSelection());
    }
    
    public void setContentType(ActivityMonitorContentType type) {
        // Update content type
        ContentSelection content = new ContentSelection(type);
        getSelectionHandler().setSelection(content);

        // Update indicator
        updateIndicator(getSelectionHandler().getSelection()); 
        
        // The window is found through this tab's menu model. When no window exists yet, or the
        // window has no decoration, the controls refresh is skipped, but the indicator reset below
        // still runs.
        TabbedWindow w = getMainApplication().getWindowManager().getWindowFor(menuModel);
        if (w != null) {
            if (w.getDecoration() != null) {
                w.getDecoration().getControls().refresh();    
            }
        }
 
        // Runs on every content type change, with or without a window.
        ActivityIndicator.reset();
    }
    
    /**
     * The window is attached, shown and raised before focus is restored, because Swing focus
     * requests only succeed on a showing component. Without a window for the menu model, focus is
     * still restored and the components refreshed.
     */
    public void onTabableReady() {
        // attachWindow accepts a null window, so the lookup result is passed on unchecked.
        TabbedWindow w = getMainApplication().getWindowManager().getWindowFor(menuModel);
        
        // Update window 
        attachWindow(w);
        if (w != null) {
            w.setVisible(true);
            w.toFront();
        }
        restoreFocus();
        
        // Update all components
        refreshAll();
    }
    
    /**
     * startSupport pairs with stopSupport in detach. This method is called from onTabableReady and
     * from the manager's initWindow.
     */
    public void refreshAll() {
        indicator.startSupport();
        contentPanel.refresh();
    }
    
    // Update panel for selected content type.
    private void updateIndicator(ContentSelection content) {
        indicator.setContent(content);
    }

    public void refresh() {
        TabbedWindow window = getWindow(); 
        // Nothing is laid out until a window exists. Otherwise the header and content are
        // installed again before relayout, so the window reflects the current dock state.
        if (window == null) {
            return;
        }
        attachWindow(window);
        window.relayout();
    }
    
    public void attachWindow(TabbedWindow w) {
        if (w == null) {
            return;
        }

        // Update focus component
        focusComponent = indicator.getLeadingComponent();
        
        w.setHeader(indicator);
        
        // Docking
        JPanel root = dockLayout;
        // In both branches the content area becomes the content panel's root. Only an active dock
        // layout is also installed as the window's dock panel.
        if (dockLayout.isActive()) {
            w.setDockPanel(dockLayout);
            root = contentPanel.getRootPanel();
        } else {
            root = contentPanel.getRootPanel();
        }
        w.setContentPanel(root);

        // Showing trades refreshes the application's trades model, as the manager also does when
        // such a window is activated.
        if (getSelectionHandler().getSelection().getType() == ActivityMonitorContentType.TRADES) {
            getMainApplication().getTradesModel().refresh();
        }
    }
    
    @Override
    protected void onWindowCreated(TabbedWindow window) {
        super.onWindowCreated(window);
        WindowHelper.install(window);
        // Focus is restored 100 ms later through DelayedRunner rather than inside this creation
        // callback. The status text is cleared.
        DelayedRunner.runLater(100, focusRunnable);
        window.setStatusText("");
    }
    
    private void restoreFocus() {
        if (focusComponent == null) {
            return;
        }
        // requestFocusInWindow asks for focus within the window, and requestFocus may also ask for
        // the window itself to become focused.
        focusComponent.requestFocusInWindow();
        focusComponent.requestFocus();
    }

    @Override
    public void detach(TabbedWindow w) {
        // After the superclass detach, the indicator's support is stopped and the content panel
        // released. refreshAll starts the support again.
        super.detach(w);
        indicator.stopSupport();
        contentPanel.release();
    }
    
    @Override
    public void onTabSelected() {
        contentPanel.onTabSelected();
    }

    @Override
    public void onWindowFocusEvent(WindowEvent e) {
        Window opposite = e.getOppositeWindow();
        // A null opposite window, for example when focus moves to another application, is always
        // forwarded to the content panel.
        if (opposite == null) {
            contentPanel.onWindowFocusEvent(e);
            return;
        }

        Window owner = opposite.getOwner();
        // Focus moving to a window owned by this one, such as a dialog it opened, is not
        // forwarded.
        if (owner == e.getWindow()) {
            // Focus moved to a window owned by this one.
            return;
        }
        
        contentPanel.onWindowFocusEvent(e);
    }

    @Override
    public boolean isLinkable() {
        return false;
    }
    
    @Override
    public boolean isDetachable() {
        return true;
    }

    @Override
    public TabPanel getPanel() {
        return panel;
    }
    
    @Override
    public MenuModel getMenuModel() {
        return menuModel;
    }
    
    @Override
    public TabAction createAction(TabbedWindow window, Runnable closeAction) {
        return null;
    }
    
    @Override
    public PanelKind getPanelKind() {
        return PanelKinds.ACTIVITY_MONITOR;
    }

    @Override
    public JMenuBar getMenuBar() {
        return null;
    }
    
    @Override
    public JToolBar getToolBar() {
        return null;
    }

    @Override
    public String getHelpId() {
        return null;
    }
    
    @Override
    public String getStatusText() {
        return null;
    }

    @Override
    public void setActive(boolean active) {
        contentPanel.setActive(active);
    }
    
    @Override
    public void applyFont(Font font) {
        contentPanel.applyFont(font);
    }
    
    @Override
    public void setContentVisible(boolean visible) {
        contentPanel.setContentVisible(visible);
    }
    
    @Override
    public JPopupMenu getPopupMenu() {
        return null;
    }

    @Override
    public boolean isPrintable() {
        return false;
    }
    
    @Override
    public boolean isExportable() {
        return false;
    }
    
    @Override
    public boolean isSearchable() {
        return false;
    }
    
    @Override
    public boolean isFilterable() {
        return false;
    }
    
    @Override
    public boolean isEditable() {
        return false;
    }
    
    @Override
    public HotkeyMgr getHotkeyMgr() {
        return context.getHotkeyMgr();
    }

    @Override
    public String getStyleName() {
        return "Classic";
    }

    @Override
    public HotkeyContext getHotkeyContext() {
        return context.getHotkeys();
    }
    
    @Override
    public SelectionProvider getSelectionProvider() {
        return contentPanel.getSelectionProvider();
    }

    /**
     * Package-level accessors to private state. restoreFocusOf runs the same null-checked focus
     * request.
     */
    static void restoreFocusOf(ActivityMonitorTab tab) {
        tab.restoreFocus();
    }

    static ContentPanel contentPanelOf(ActivityMonitorTab tab) {
        return tab.contentPanel;
    }
}
