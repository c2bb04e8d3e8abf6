package feature.activitymonitor;

import feature.activitymonitor.ui.OrdersFilterModel;
import feature.activitymonitor.ui.OrdersFilterType;
import feature.activitymonitor.ui.OrdersPanel;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableColumnModel;

import jclient.ClientWindow;

import jexec.trigger.IUserActivityListener;

import jtable.basic.BasicTable;

import trader.common.WindowKey;
import trader.common.factory.WindowFactory;
import trader.tab.TabPlacement;
import trader.tab.Tabable;
import trader.tab.TabbedWindow;

/**
 * Factory for Activity Monitor windows. Several can be open at once, each with its own content
 * selection, and every lookup goes through the application window list.
 */
public class ActivityMonitorManager extends WindowFactory {
    /**
     * Width 790 - 300 = 490, height 600 - 363 = 237.
     */
    public static final Dimension WINDOW_SIZE = new Dimension(790 - 300, 600 - 363); 
    public static final String TITLE = "Activity Monitor";
    public static final int DEFAULT_ID = 4;

    /**
     * Holds ActivityMonitorListener instances. Duplicates are kept, so a listener added twice is
     * notified twice, and each remove drops only its first occurrence.
     */
    private List listeners =  new ArrayList();
    /**
     * Shared by all windows. It is taken from the first table passed to getColumnModel and kept
     * for the life of this manager.
     */
    private TableColumnModel columnModel;
    /**
     * The same two listener instances are added to every window this manager attaches to.
     */
    private IUserActivityListener stateListener = new ActivityMonitorStateListener(this);
    private WindowAdapter windowListener = new ActivityMonitorWindowListener(this);
 
    public ActivityMonitorManager() {
        super(new WindowKey(DEFAULT_ID));
    }
    
    /**
     * Opens an Orders window only when findWindow finds none. A found window counts even if it
     * reports isClosed, and it is not raised.
     */
    public void ensureOrdersOpen() {
        if (findWindow(ActivityMonitorContentType.ORDERS) == null) {
            showContent(ActivityMonitorContentType.ORDERS);
        }
    }

    /**
     * Builds a new list on each call. It is empty when no window is collected.
     */
    public List getWindows() {
        final List result = new ArrayList();

        getApplication().getWindowManager().getWindowList().visit(new ActivityMonitorWindowCollector(this,  result));

        return result;
    }

    /**
     * Returns null when nothing matches. A match can be a window that reports isClosed, which
     * isOpen checks for.
     */
    public ClientWindow findWindow(final ActivityMonitorContentType type) {
        return getApplication().getWindowManager().getWindowList().find(new ContentTypeMatcher(this, type));
    }

    public boolean isOpen(ActivityMonitorContentType type) {
        ClientWindow window = findWindow(type);
        return window != null && !window.isClosed();
    }

    /**
     * Returns true only when a new window was opened. An existing window of this type is raised
     * and false is returned.
     */
    public boolean showContent(ActivityMonitorContentType type) {
        // Get or create window
        TabbedWindow w = (TabbedWindow) findWindow(type);
        if (w != null) {
            w.toFront();
        } else {
            ActivityMonitorContent content = ActivityMonitorContent.forType(type);

            openContent(content);
            return true;
        }
        return false;
    }

    public String getTitle() {
        return TITLE;
    }

    /**
     * Search for an open window where the live order tab is set and the orders "Show All" checkbox is not checked
     * If there is one, bring it to front
     * Otherwise search for an open window where the live order tab is set and the orders "Show All" checkbox is checked
     * If there is one, bring it to front
     * Otherwise search for an open window where the Orders tab is set
     * If there is one, set the live orders filter on it
     * Otherwise, open a new window with the Live  Orders tab.
     * @return true if a new window was opened
     */
    public boolean showLiveOrders() {
        // Find out which window should be raised
        List windows = getWindows();
        // Windows go into three buckets in window-list order, and the first entry of the highest
        // non-empty bucket wins. A filter type other than ALL or LIVE leaves the window only in
        // the Orders bucket.
        List ordersWindows = new ArrayList();
        List allOrdersWindows = new ArrayList();
        List liveWindows = new ArrayList();
        for (Iterator it = windows.iterator(); it.hasNext();) {
            TabbedWindow w = (TabbedWindow) it.next();
            // Every collected window is expected to host an ActivityMonitorTab, or this cast
            // throws ClassCastException.
            ActivityMonitorTab am = (ActivityMonitorTab)  w.getTabable();
            ContentSelection content = am.getHost().getSelectionHandler().getSelection();
            if (content.getType() == ActivityMonitorContentType.ORDERS) {
                // the window has a "Orders" tab
                ordersWindows.add(w); // priority number 4, low
                
                // check the live/all orders
                OrdersPanel orders = (OrdersPanel) am.getContentPanel().getPanel(ActivityMonitorContentType.ORDERS);
                OrdersFilterModel ordersFilter = (OrdersFilterModel) orders.getFilterPanel();
                if (ordersFilter.getFilterType() == OrdersFilterType.ALL) {
                    // the window has the Orders tab with the "Show All" checkbox checked
                    allOrdersWindows.add(w); // priority number 3, medium
                }
                if (ordersFilter.getFilterType() == OrdersFilterType.LIVE) {
                    // the window has the Orders tab with the "Show All" checkbox not checked
                    liveWindows.add(w); // priority number 2, high
                }
            }
        }
        
        // Find window which should be activated if it exists
        if (!liveWindows.isEmpty()) {
            TabbedWindow w = (TabbedWindow) liveWindows.get(0);
            w.toFront();
            return false;
        }
        if (!allOrdersWindows.isEmpty()) {
            TabbedWindow w = (TabbedWindow) allOrdersWindows.get(0);
            w.toFront();
            return false;
        }
        // With no live or all-orders window, the first Orders window is switched to LIVE in place
        // without being raised.
        if (!ordersWindows.isEmpty()) {
            TabbedWindow w = (TabbedWindow) ordersWindows.get(0);
            ActivityMonitorTab am = (ActivityMonitorTab)  w.getTabable();
            OrdersPanel orders = (OrdersPanel) am.getContentPanel().getPanel(ActivityMonitorContentType.ORDERS);
            OrdersFilterModel ordersFilter = (OrdersFilterModel) orders.getFilterPanel();
            ordersFilter.setFilterType(OrdersFilterType.LIVE);
            return false;
        }

        // Open window since there is no open window which should be activated
        ActivityMonitorContent content = ActivityMonitorContent.forOrdersFilter(OrdersFilterType.LIVE);
        // Reached only when no window shows Orders, so a new window opens with LIVE preset.
        openContent(content);
        return true;
    }
    
    public void addListener(ActivityMonitorListener listener) {
        listeners.add(listener);
    }
    
    public void removeListener(ActivityMonitorListener listener) {
        listeners.remove(listener);
    }
    
    /**
     * Listeners run in registration order. Adding or removing a listener from inside the callback
     * makes the ArrayList iterator throw ConcurrentModificationException.
     */
    private void notifyListeners(ActivityMonitorContentType type) {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            ActivityMonitorListener listener = (ActivityMonitorListener) it.next();
            listener.contentTypeActivated(type);
        }
    }
    
    /**
     * Only the first call's table supplies the model. Later tables get that same shared model
     * back.
     */
    public TableColumnModel getColumnModel(BasicTable table) {
        if (columnModel == null) {
            columnModel = table.getColumnModel();        
        }
        return columnModel;
    }

    /**
     * Opens a new window for the given content.
     */
    private void openContent(ActivityMonitorContent content) {
        ActivityMonitorHost host = new ActivityMonitorHost(content);
        TabbedWindow window = getApplication().getWindowManager().createWindow(
                TITLE, 
                host.getTab(), 
                new WindowCreatedCallback(this, host), 
                ActivityMonitorConfig.forHost(host)
                );
        // New windows get their listeners here. Windows set up through initWindow get them there
        // instead.
        attachListeners(window, host.getTab());
    }

    /**
     * Ignores windows that are not TabbedWindows hosting an ActivityMonitorTab. For trades content
     * the trades model is refreshed before listeners are told.
     */
    private void onWindowActivated(final Window window) {
        if (!(window instanceof TabbedWindow)) {
            return;
        }
        
        final TabbedWindow w = (TabbedWindow) window;
        Tabable tabContent = w.getTabable();
        if (! (tabContent instanceof ActivityMonitorTab)) {
            return ;
        }

        ActivityMonitorTab tab = (ActivityMonitorTab) tabContent;
        if (tab.getSelectionHandler().getSelection().getType() == ActivityMonitorContentType.TRADES) {
            getApplication().getTradesModel().refresh();
        }

        // Notify listeners
        notifyListeners(tab.getSelectionHandler().getSelection().getType()); 
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Each call adds the shared listeners again, so two calls for one window register them twice.
     * The close handler receives tabListener so it can remove that exact instance.
     */
    private void attachListeners(final TabbedWindow window, final ActivityMonitorTab tab) {
        // Window resize/focus listener
        window.addComponentListener(stateListener);
        window.addWindowStateListener(stateListener);
        window.addWindowFocusListener(stateListener);
        
        window.addWindowListener(windowListener);
    
        SelectionChangeListener tabListener = new SelectionChangeListener(this, tab);
        tab.getSelectionHandler().addListener(tabListener);
        
        window.addCloseHandler(new WindowCloseHandler(this, window, tab, tabListener));
    }
    
    /**
     * Builds a fresh host for a window supplied from outside. Steps run in order: config first,
     * then tab and menu, listeners, and finally attachWindow and refreshAll on the finished
     * window.
     */
    public void initWindow(TabbedWindow w, ActivityMonitorContent content) {
        ActivityMonitorHost host = new ActivityMonitorHost(content);
        w.setConfig(ActivityMonitorConfig.forHost(host));

        // Tabs
        w.addTab(host.getTab(), TabPlacement.DEFAULT);
        w.setMenuModel(host.getTab().getMenuModel());
        w.relayout();
        
        // Attach listeners
        attachListeners(w, host.getTab());
        
        // Init all components
        host.getTab().attachWindow(w);
        host.getTab().refreshAll();
        
    }

    /**
     * Package-level bridges that let helper classes reach private members.
     */
    static void windowActivated(ActivityMonitorManager manager, Window window) {
        manager.onWindowActivated(window);
    }

    static void fireContentTypeActivated(ActivityMonitorManager manager, ActivityMonitorContentType type) {
        manager.notifyListeners(type);
    }

    static IUserActivityListener stateListenerOf(ActivityMonitorManager manager) {
        return manager.stateListener;
    }

    static WindowAdapter windowListenerOf(ActivityMonitorManager manager) {
        return manager.windowListener;
    }
}
