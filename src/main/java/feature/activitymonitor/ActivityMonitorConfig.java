package feature.activitymonitor;

import java.awt.Dimension;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientApp;
import jcolumn.Layout;
import pelbetec.HotkeyMgr;
import trader.configuration.data.ConfigChangeListener;

/** Settings of the Activity Monitor; listeners are refreshed when they change. */
public class ActivityMonitorConfig {
    private final List<ConfigChangeListener> m_listeners = new CopyOnWriteArrayList<>();
    private final Layout m_portfolioLayout = new Layout();
    private HotkeyMgr m_hotkeyMgr;
    private boolean m_fitColumns = true;

    public void initialize(ClientApp app) {
        m_hotkeyMgr = app.getHotkeyMgr();
    }

    /** The size of a new Activity Monitor window. */
    public static Dimension forHost(ActivityMonitorHost host) {
        return ActivityMonitorManager.WINDOW_SIZE;
    }

    public void addListener(ConfigChangeListener listener) { m_listeners.add(listener); }

    public void removeListener(ConfigChangeListener listener) { m_listeners.remove(listener); }

    public boolean isFitColumns() { return m_fitColumns; }

    public void setFitColumns(boolean fit) {
        m_fitColumns = fit;
        for (ConfigChangeListener l : m_listeners) l.refresh();
    }

    public HotkeyMgr getHotkeyMgr() { return m_hotkeyMgr; }

    public Layout getPortfolioLayout() { return m_portfolioLayout; }

    /** The trades table's settings are part of these. */
    public ActivityMonitorConfig getTradesSettings() { return this; }
}
