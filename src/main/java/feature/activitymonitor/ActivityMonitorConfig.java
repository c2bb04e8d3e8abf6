/*
 * Activity Monitor settings that are serialized: the fit-columns flag, the names of hidden trade
 * columns and a portfolio layout. Listeners and the hotkey manager are transient. Each setter
 * updates its field and then calls refresh on every registered listener. initialize must run after
 * loading to set the hotkey manager.
 */
package feature.activitymonitor;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientApp;
import jcolumn.Layout;
import pelbetec.HotkeyMgr;
import trader.configuration.data.ConfigChangeListener;

/** Settings of the Activity Monitor, kept between runs; listeners are refreshed when they change. */
public class ActivityMonitorConfig implements Serializable {
    /**
     * Not initialized inline, because deserialization leaves a transient field null; all access
     * goes through listeners(), which creates the list on first use.
     */
    private transient List<ConfigChangeListener> m_listeners;
    private final Layout m_portfolioLayout = new Layout();
    /**
     * Null until initialize runs, including after the config is read back.
     */
    private transient HotkeyMgr m_hotkeyMgr;
    private boolean m_fitColumns = true;
    /**
     * Stores hidden names rather than shown ones, so any column never mentioned counts as shown.
     */
    private final Set<String> m_hiddenTradesColumns = new HashSet<>();

    public void initialize(ClientApp app) {
        m_hotkeyMgr = app.getHotkeyMgr();
    }

    /** The size of a new Activity Monitor window. */
    public static Dimension forHost(ActivityMonitorHost host) {
        // Ignores the host; every window gets the same size.
        return ActivityMonitorManager.WINDOW_SIZE;
    }

    private List<ConfigChangeListener> listeners() {
        // A copy-on-write list lets a listener add or remove listeners during refresh without
        // disturbing the loop.
        if (m_listeners == null) m_listeners = new CopyOnWriteArrayList<>();
        return m_listeners;
    }

    public void addListener(ConfigChangeListener listener) { listeners().add(listener); }

    public void removeListener(ConfigChangeListener listener) { listeners().remove(listener); }

    public boolean isFitColumns() { return m_fitColumns; }

    public void setFitColumns(boolean fit) {
        m_fitColumns = fit;
        for (ConfigChangeListener l : listeners()) l.refresh();
    }

    public boolean isTradesColumnShown(String name) { return !m_hiddenTradesColumns.contains(name); }

    public void setTradesColumnShown(String name, boolean shown) {
        if (shown) m_hiddenTradesColumns.remove(name);
        else m_hiddenTradesColumns.add(name);
        for (ConfigChangeListener l : listeners()) l.refresh();
    }

    public HotkeyMgr getHotkeyMgr() { return m_hotkeyMgr; }

    public Layout getPortfolioLayout() { return m_portfolioLayout; }

    /** The trades table's settings are part of these. */
    public ActivityMonitorConfig getTradesSettings() { return this; }
}
