/*
 * Keeps the one client of the process, its settings loaded from the user's home, its main frame
 * and the managers built on the broker server. Most managers are made lazily by synchronized
 * getters that store one object per class in m_parts, so each is built once and then shared. Many
 * methods are plain aliases of others. Settings are kept between runs only after start(), because
 * getInstance() alone makes settings with no file.
 */
package jclient;

import java.awt.Font;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import app.portfolio.Portfolio;
import app.portfolio.PositionManager;
import belvalio.TraderSettings;
import feature.activitymonitor.ActivityMonitorManager;
import feature.rss.FeedManager;
import jaccount.AccountInfo;
import jaccount.def.AccountSpec;
import jccp.MarketDataProcessor;
import jccp.ScannerManager;
import jclient.page.Pages;
import jexec.ExecutionStore;
import jfix.AccountSubscription;
import jfix.Exchanges;
import ji18n.messages.MessageBatch;
import jtscomponents.Fonts;
import jutils.NumberUtils;
import pelbetec.HotkeyMgr;
import standin.BrokerServer;
import trader.action.ActionManager;
import trader.action.ToolActions;
import trader.cm.AccountManager;
import trader.cm.Session;
import trader.common.ServiceRegistry;
import trader.configuration.ConfigurationListener;
import trader.order.OrderManager;
import trader.tab.WindowManager;
import twslaunch.jutils.XmlWriter;

/**
 * The running client, one per process: its settings, main frame and windows, its session with
 * the server and the managers and registries built on it. Parts are created when first asked for.
 */
public class ClientApp {
    /**
     * Set by start() or, while still null, by getInstance(); both lock the class. start() replaces
     * any instance already there, so references taken earlier keep the old one.
     */
    private static ClientApp s_instance;

    private final ClientSettings m_settings;
    private final PropertyChangeSupport m_properties = new PropertyChangeSupport(this);
    private final feature.evrule.EvRules m_evRules = new feature.evrule.EvRules();
    /**
     * Section id to its listeners; each list is copy-on-write, so fireConfigurationChanged can
     * loop over it while listeners are added or removed.
     */
    private final Map<String, List<ConfigurationListener>> m_configListeners = new ConcurrentHashMap<>();
    /**
     * One object per class, keyed by that class; it is read and written only inside synchronized
     * methods, since a HashMap is not thread-safe.
     */
    private final Map<Class<?>, Object> m_parts = new HashMap<>();
    private ToolbarWindow m_mainFrame;

    ClientApp(ClientSettings settings) {
        m_settings = settings;
    }

    /**
     * Makes the running client on the loaded server, with the settings saved in the user's home;
     * problems met on the way are added to messages.
     */
    public static synchronized ClientApp start(BrokerServer server, MessageBatch messages) {
        // The file is .jclient/settings.ser under the user's home; load falls back to new settings
        // when it is missing or unreadable and still keeps the file, so later saves write there.
        File file = new File(System.getProperty("user.home"), ".jclient/settings.ser");
        s_instance = new ClientApp(ClientSettings.load(file, messages));
        // With no server a message says so and no session is made or started; otherwise
        // getSession() builds the session from server() and starts it.
        if (server == null) messages.add("No server data is loaded.");
        else s_instance.getSession().start();
        return s_instance;
    }

    /** The running client; before start() one with settings that are not kept. */
    public static synchronized ClientApp getInstance() {
        // Settings made here have no file, so their save() does nothing.
        if (s_instance == null) s_instance = new ClientApp(new ClientSettings());
        return s_instance;
    }

    public static ClientApp instance() { return getInstance(); }

    /**
     * Asks BrokerServer on each call; isSuspended and saveSettings treat a null result as no
     * server.
     */
    public BrokerServer server() { return BrokerServer.get(); }

    // ---- threads

    /** Runs the task on the event thread, after what is queued there. */
    public void runLater(Runnable task) { SwingUtilities.invokeLater(task); }

    /**
     * invoke and execute are aliases of runLater: none of them waits for the task, and none runs
     * it at once even on the event thread.
     */
    public void invoke(Runnable task) { runLater(task); }

    public void execute(Runnable task) { runLater(task); }

    // ---- settings

    public ClientSettings getSettings() { return m_settings; }

    public ClientSettings settings() { return getSettings(); }

    public ClientSettings getFlags() { return m_settings; }

    public boolean isFlagSet(String flag) { return m_settings.isFlagSet(flag); }

    public ClientSettings.LayoutSettings getLayoutSettings() { return m_settings.getLayoutSettings(); }

    public ClientSettings.Features getFeatureFlags() { return m_settings.getFeatures(); }

    public ClientSettings.Features features() { return getFeatureFlags(); }

    public ClientSettings.Permissions getTradingPermissions() { return m_settings.getPermissions(); }

    public ClientSettings.Permissions getPermissions() { return getTradingPermissions(); }

    public boolean hasCustomToolbar() { return m_settings.hasCustomToolbar(); }

    public boolean showsModeLabel() { return m_settings.showsModeLabel(); }

    public boolean isDarkTheme() { return m_settings.uiSettings().isDarkBackground(); }

    public Font getBaseFont() { return Fonts.getDefaultFont(); }

    public Font getFont() { return getBaseFont(); }

    public Font defaultFont() { return getBaseFont(); }

    /** The trader settings with the windows' configurations. */
    public synchronized ConfigManager getConfigManager() {
        // Built on the first call: the ConfigManager constructor initializes the trader settings
        // with this client, so that happens once per client.
        if (m_parts.get(ConfigManager.class) == null) m_parts.put(ConfigManager.class, new ConfigManager(this));
        return (ConfigManager) m_parts.get(ConfigManager.class);
    }

    public PropertyChangeSupport propertySource() { return m_properties; }

    public feature.evrule.EvRules getEvRules() { return m_evRules; }

    /**
     * Synchronized so that two first listeners for one id cannot each make a list and lose one to
     * the other's put.
     */
    public synchronized void addConfigurationListener(String id, ConfigurationListener l) {
        List<ConfigurationListener> list = m_configListeners.get(id);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            m_configListeners.put(id, list);
        }
        list.add(l);
    }

    /**
     * Needs no lock, as the map and lists are concurrent; an unknown id or a listener not present
     * is ignored.
     */
    public void removeConfigurationListener(String id, ConfigurationListener l) {
        List<ConfigurationListener> list = m_configListeners.get(id);
        if (list != null) list.remove(l);
    }

    /** Tells the listeners of the configuration section that it changed, and saves the settings. */
    public void fireConfigurationChanged(String id) {
        // The save comes first, so it happens even when no listener is registered for the id or a
        // listener throws.
        m_settings.save();
        List<ConfigurationListener> list = m_configListeners.get(id);
        if (list != null) for (ConfigurationListener l : list) l.configurationChanged();
    }

    /** Records the workspace's open windows, saves the settings and writes the current account's book as XML beside them. */
    public void saveSettings() {
        // Runs before the save so what it records is in the settings written next.
        jtscomponents.workspacecombo.WorkspaceCombo.record(false);
        m_settings.save();
        // The book is written only when the settings have a file, which start() gives them, and a
        // server is present; portfolio.xml goes beside the settings file.
        if (m_settings.getFile() == null || server() == null) return;
        try (Writer out = new FileWriter(new File(m_settings.getFile().getParentFile(), "portfolio.xml"))) {
            getPortfolio().saveTo(new XmlWriter(out));
        } catch (IOException e) {
            // A failed write is logged, not thrown, so exit() still goes on to end the program.
            NumberUtils.logError("The portfolio could not be saved: " + e);
        }
    }

    /** Saves the settings, releases the trader settings and ends the program. */
    public void exit() {
        // Order matters: save first, then release the trader settings, then System.exit(0), after
        // which nothing in the caller runs.
        saveSettings();
        // If the trader settings were never asked for, getConfigManager builds and initializes
        // them here only for them to be released.
        getConfigManager().getConfig().releaseResources();
        System.exit(0);
    }

    // ---- windows

    public ToolbarWindow getMainFrame() { return m_mainFrame; }

    public void setMainFrame(ToolbarWindow frame) { m_mainFrame = frame; }

    public synchronized WindowManager getWindowManager() {
        // Like each lazily made part, built on the first call under the client's lock and returned
        // every time after; a constructor that throws stores nothing, so the next call tries
        // again.
        if (m_parts.get(WindowManager.class) == null) m_parts.put(WindowManager.class, new WindowManager());
        return (WindowManager) m_parts.get(WindowManager.class);
    }

    public synchronized Pages pages() {
        if (m_parts.get(Pages.class) == null) m_parts.put(Pages.class, new Pages(server()));
        return (Pages) m_parts.get(Pages.class);
    }

    public Pages pageSelection() { return pages(); }

    public synchronized ActivityMonitorManager getActivityMonitorManager() {
        if (m_parts.get(ActivityMonitorManager.class) == null) m_parts.put(ActivityMonitorManager.class, new ActivityMonitorManager());
        return (ActivityMonitorManager) m_parts.get(ActivityMonitorManager.class);
    }

    public synchronized ToolActions getToolActions() {
        if (m_parts.get(ToolActions.class) == null) m_parts.put(ToolActions.class, new ToolActions());
        return (ToolActions) m_parts.get(ToolActions.class);
    }

    public synchronized ActionManager getActionManager() {
        if (m_parts.get(ActionManager.class) == null) m_parts.put(ActionManager.class, new ActionManager());
        return (ActionManager) m_parts.get(ActionManager.class);
    }

    public synchronized HotkeyMgr getHotkeyMgr() {
        if (m_parts.get(HotkeyMgr.class) == null) m_parts.put(HotkeyMgr.class, new HotkeyMgr());
        return (HotkeyMgr) m_parts.get(HotkeyMgr.class);
    }

    public synchronized ServiceRegistry services() {
        if (m_parts.get(ServiceRegistry.class) == null) m_parts.put(ServiceRegistry.class, new ServiceRegistry());
        return (ServiceRegistry) m_parts.get(ServiceRegistry.class);
    }

    public synchronized feature.configure.ConfigurationPlugins configurationPlugins() {
        if (m_parts.get(feature.configure.ConfigurationPlugins.class) == null) m_parts.put(feature.configure.ConfigurationPlugins.class, new feature.configure.ConfigurationPlugins());
        return (feature.configure.ConfigurationPlugins) m_parts.get(feature.configure.ConfigurationPlugins.class);
    }

    // ---- session, accounts and orders

    public synchronized Session getSession() {
        // Built from the server current at the first request, then shared.
        if (m_parts.get(Session.class) == null) m_parts.put(Session.class, new Session(server()));
        return (Session) m_parts.get(Session.class);
    }

    public Session session() { return getSession(); }

    public Session getDataManager() { return getSession(); }

    /**
     * Subscriptions go through the session, which is made here if it does not exist yet.
     */
    public void send(AccountSubscription subscription) { getSession().subscribe(subscription); }

    /**
     * Accounts, positions and orders all come from the session, so asking for any of them makes
     * the session if needed.
     */
    public AccountManager getAccountManager() { return getSession().getAccountManager(); }

    public AccountSpec getCurrentAccount() { return getAccountManager().getCurrentAccountSpec(); }

    /** The values of the current account. */
    public AccountInfo accountData() {
        AccountSpec spec = getCurrentAccount();
        // With no current account the AccountInfo gets a null account instead of failing; a new
        // AccountInfo is made on every call.
        return new AccountInfo(server(), spec == null ? null : server().account(spec.getAccountId()));
    }

    /** The status the client shows: the current account's value. */
    public AccountInfo status() { return accountData(); }

    /**
     * Double.MAX_VALUE from value() means the account has no value to show.
     */
    public boolean hasStatusText() { return status().value() != Double.MAX_VALUE; }

    /**
     * Each call returns a new NumberFormat for the default locale, so a caller may change it
     * without touching others.
     */
    public NumberFormat formatter() { return NumberFormat.getNumberInstance(); }

    public MarketDataManager marketData() { return getMarketDataManager(); }

    public PositionManager getPositionManager() { return getSession().getPositionManager(); }

    public OrderManager orderManager() { return getSession().getOrderManager(); }

    /** Tells whoever follows trading (the activity indicator) that the user traded. */
    public TradeNotifier tradeNotifier() { return new TradeNotifier(); }

    public static class TradeNotifier {
        /**
         * Holds no state; notifyTrade only refreshes the activity indicator, so any instance
         * serves.
         */
        public void notifyTrade() { feature.activityindicator.ActivityIndicator.refresh(); }
    }

    public OrderManager getOrderManager() { return orderManager(); }

    /** The positions of the current account. */
    public Portfolio getPortfolio() { return getPositionManager(); }

    public synchronized OrderRegistry getOrderRegistry() {
        // The registry, execution store, contract lookup, exchanges and market data manager are
        // each built from server() at their first request.
        if (m_parts.get(OrderRegistry.class) == null) m_parts.put(OrderRegistry.class, new OrderRegistry(server()));
        return (OrderRegistry) m_parts.get(OrderRegistry.class);
    }

    public synchronized ExecutionStore getExecutionStore() {
        if (m_parts.get(ExecutionStore.class) == null) m_parts.put(ExecutionStore.class, new ExecutionStore(server()));
        return (ExecutionStore) m_parts.get(ExecutionStore.class);
    }

    public ExecutionStore getTradesModel() { return getExecutionStore(); }

    public synchronized TableSupport getTableSupport() {
        if (m_parts.get(TableSupport.class) == null) m_parts.put(TableSupport.class, new TableSupport());
        return (TableSupport) m_parts.get(TableSupport.class);
    }

    public feature.configure.Configurator getConfigureDialog() { return trader.configuration.data.AbstractConfiguration.getInstance().getConfigurator(); }

    public synchronized ClientRegistry getClientRegistry() {
        if (m_parts.get(ClientRegistry.class) == null) m_parts.put(ClientRegistry.class, new ClientRegistry());
        return (ClientRegistry) m_parts.get(ClientRegistry.class);
    }

    /** Recording of position changes is off. */
    public boolean isRecordingEnabled() { return false; }

    /** Updates are suspended only while the client is not connected. */
    public boolean isSuspended() { return server() == null; }

    // ---- market data and contracts

    public synchronized MarketDataManager getMarketDataManager() {
        if (m_parts.get(MarketDataManager.class) == null) m_parts.put(MarketDataManager.class, new MarketDataManager(server()));
        return (MarketDataManager) m_parts.get(MarketDataManager.class);
    }

    public synchronized MarketDataProcessor marketDataProcessor() {
        if (m_parts.get(MarketDataProcessor.class) == null) m_parts.put(MarketDataProcessor.class, new MarketDataProcessor());
        return (MarketDataProcessor) m_parts.get(MarketDataProcessor.class);
    }

    public synchronized ScannerManager scannerManager() {
        if (m_parts.get(ScannerManager.class) == null) m_parts.put(ScannerManager.class, new ScannerManager());
        return (ScannerManager) m_parts.get(ScannerManager.class);
    }

    public synchronized ContractLookup contractLookup() {
        if (m_parts.get(ContractLookup.class) == null) m_parts.put(ContractLookup.class, new ContractLookup(server()));
        return (ContractLookup) m_parts.get(ContractLookup.class);
    }

    public synchronized Exchanges exchanges() {
        if (m_parts.get(Exchanges.class) == null) m_parts.put(Exchanges.class, new Exchanges(server()));
        return (Exchanges) m_parts.get(Exchanges.class);
    }

    /** The one info of the contract with this id. */
    public OrderInfo getContract(int conid) { return getSession().getOrderInfo(conid); }

    public synchronized FeedManager getFeedManager() {
        if (m_parts.get(FeedManager.class) == null) m_parts.put(FeedManager.class, new FeedManager());
        return (FeedManager) m_parts.get(FeedManager.class);
    }

    public synchronized Entitlements getEntitlements() {
        if (m_parts.get(Entitlements.class) == null) m_parts.put(Entitlements.class, new Entitlements());
        return (Entitlements) m_parts.get(Entitlements.class);
    }

    /** Delta of options and option combos is calculated in the client. */
    public boolean isDeltaSupported() { return true; }

    /** Owns the trader settings kept with the client settings; they are initialized when first asked for. */
    public static class ConfigManager {
        /**
         * The object is a field of ClientSettings and is written out whenever they are saved;
         * ConfigManager only initializes and hands it out.
         */
        private final TraderSettings m_config;

        /**
         * Initialization runs in this constructor, which getConfigManager calls once per client; a
         * second ConfigManager would initialize the same settings again.
         */
        ConfigManager(ClientApp app) {
            m_config = app.getSettings().getTraderSettings();
            m_config.initialize(app);
        }

        public TraderSettings getConfig() { return m_config; }
    }
}
