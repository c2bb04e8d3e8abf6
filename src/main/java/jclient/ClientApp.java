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
import java.util.function.Function;
import java.util.function.Supplier;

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
    private static ClientApp s_instance;

    private final ClientSettings m_settings;
    private final PropertyChangeSupport m_properties = new PropertyChangeSupport(this);
    private final feature.evrule.EvRules m_evRules = new feature.evrule.EvRules();
    private final Map<String, List<ConfigurationListener>> m_configListeners = new ConcurrentHashMap<>();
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
        File file = new File(System.getProperty("user.home"), ".jclient/settings.ser");
        s_instance = new ClientApp(ClientSettings.load(file, messages));
        if (server == null) messages.add("No server data is loaded.");
        else s_instance.getSession().start();
        return s_instance;
    }

    /** The running client; before start() one with settings that are not kept. */
    public static synchronized ClientApp getInstance() {
        if (s_instance == null) s_instance = new ClientApp(new ClientSettings());
        return s_instance;
    }

    public static ClientApp instance() { return getInstance(); }

    public BrokerServer server() { return BrokerServer.get(); }

    /** The part of the given type, made by make when first asked for. */
    private synchronized <T> T part(Class<T> type, Supplier<T> make) {
        Object part = m_parts.get(type);
        if (part == null) {
            part = make.get();
            m_parts.put(type, part);
        }
        return type.cast(part);
    }

    // ---- threads

    /** Runs the task on the event thread, after what is queued there. */
    public void runLater(Runnable task) { SwingUtilities.invokeLater(task); }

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
    public ConfigManager getConfigManager() {
        return part(ConfigManager.class, new Supplier<ConfigManager>() {
            public ConfigManager get() {
                return new ConfigManager(ClientApp.this);
            }
        });
    }

    public PropertyChangeSupport propertySource() { return m_properties; }

    public feature.evrule.EvRules getEvRules() { return m_evRules; }

    public void addConfigurationListener(String id, ConfigurationListener l) {
        m_configListeners.computeIfAbsent(id, new Function<String, List<ConfigurationListener>>() {
            public List<ConfigurationListener> apply(String k) {
                return new CopyOnWriteArrayList<>();
            }
        }).add(l);
    }

    public void removeConfigurationListener(String id, ConfigurationListener l) {
        List<ConfigurationListener> list = m_configListeners.get(id);
        if (list != null) list.remove(l);
    }

    /** Tells the listeners of the configuration section that it changed, and saves the settings. */
    public void fireConfigurationChanged(String id) {
        m_settings.save();
        List<ConfigurationListener> list = m_configListeners.get(id);
        if (list != null) for (ConfigurationListener l : list) l.configurationChanged();
    }

    /** Records the workspace's open windows, saves the settings and writes the current account's book as XML beside them. */
    public void saveSettings() {
        jtscomponents.workspacecombo.WorkspaceCombo.record(false);
        m_settings.save();
        if (m_settings.getFile() == null || server() == null) return;
        try (Writer out = new FileWriter(new File(m_settings.getFile().getParentFile(), "portfolio.xml"))) {
            getPortfolio().saveTo(new XmlWriter(out));
        } catch (IOException e) {
            NumberUtils.logError("The portfolio could not be saved: " + e);
        }
    }

    /** Saves the settings, releases the trader settings and ends the program. */
    public void exit() {
        saveSettings();
        getConfigManager().getConfig().releaseResources();
        System.exit(0);
    }

    // ---- windows

    public ToolbarWindow getMainFrame() { return m_mainFrame; }

    public void setMainFrame(ToolbarWindow frame) { m_mainFrame = frame; }

    public WindowManager getWindowManager() {
        return part(WindowManager.class, new Supplier<WindowManager>() {
            public WindowManager get() {
                return new WindowManager();
            }
        });
    }

    public Pages pages() {
        return part(Pages.class, new Supplier<Pages>() {
            public Pages get() {
                return new Pages(server());
            }
        });
    }

    public Pages pageSelection() { return pages(); }

    public ActivityMonitorManager getActivityMonitorManager() {
        return part(ActivityMonitorManager.class, new Supplier<ActivityMonitorManager>() {
            public ActivityMonitorManager get() {
                return new ActivityMonitorManager();
            }
        });
    }

    public ToolActions getToolActions() {
        return part(ToolActions.class, new Supplier<ToolActions>() {
            public ToolActions get() {
                return new ToolActions();
            }
        });
    }

    public ActionManager getActionManager() {
        return part(ActionManager.class, new Supplier<ActionManager>() {
            public ActionManager get() {
                return new ActionManager();
            }
        });
    }

    public HotkeyMgr getHotkeyMgr() {
        return part(HotkeyMgr.class, new Supplier<HotkeyMgr>() {
            public HotkeyMgr get() {
                return new HotkeyMgr();
            }
        });
    }

    public ServiceRegistry services() {
        return part(ServiceRegistry.class, new Supplier<ServiceRegistry>() {
            public ServiceRegistry get() {
                return new ServiceRegistry();
            }
        });
    }

    public feature.configure.ConfigurationPlugins configurationPlugins() {
        return part(feature.configure.ConfigurationPlugins.class, new Supplier<feature.configure.ConfigurationPlugins>() {
            public feature.configure.ConfigurationPlugins get() {
                return new feature.configure.ConfigurationPlugins();
            }
        });
    }

    // ---- session, accounts and orders

    public Session getSession() {
        return part(Session.class, new Supplier<Session>() {
            public Session get() {
                return new Session(server());
            }
        });
    }

    public Session session() { return getSession(); }

    public Session getDataManager() { return getSession(); }

    public void send(AccountSubscription subscription) { getSession().subscribe(subscription); }

    public AccountManager getAccountManager() { return getSession().getAccountManager(); }

    public AccountSpec getCurrentAccount() { return getAccountManager().getCurrentAccountSpec(); }

    /** The values of the current account. */
    public AccountInfo accountData() {
        AccountSpec spec = getCurrentAccount();
        return new AccountInfo(server(), spec == null ? null : server().account(spec.getAccountId()));
    }

    /** The status the client shows: the current account's value. */
    public AccountInfo status() { return accountData(); }

    public boolean hasStatusText() { return status().value() != Double.MAX_VALUE; }

    public NumberFormat formatter() { return NumberFormat.getNumberInstance(); }

    public MarketDataManager marketData() { return getMarketDataManager(); }

    public PositionManager getPositionManager() { return getSession().getPositionManager(); }

    public OrderManager orderManager() { return getSession().getOrderManager(); }

    /** Tells whoever follows trading (the activity indicator) that the user traded. */
    public TradeNotifier tradeNotifier() { return new TradeNotifier(); }

    public static class TradeNotifier {
        public void notifyTrade() { feature.activityindicator.ActivityIndicator.refresh(); }
    }

    public OrderManager getOrderManager() { return orderManager(); }

    /** The positions of the current account. */
    public Portfolio getPortfolio() { return getPositionManager(); }

    public OrderRegistry getOrderRegistry() {
        return part(OrderRegistry.class, new Supplier<OrderRegistry>() {
            public OrderRegistry get() {
                return new OrderRegistry(server());
            }
        });
    }

    public ExecutionStore getExecutionStore() {
        return part(ExecutionStore.class, new Supplier<ExecutionStore>() {
            public ExecutionStore get() {
                return new ExecutionStore(server());
            }
        });
    }

    public ExecutionStore getTradesModel() { return getExecutionStore(); }

    public TableSupport getTableSupport() {
        return part(TableSupport.class, new Supplier<TableSupport>() {
            public TableSupport get() {
                return new TableSupport();
            }
        });
    }

    public feature.configure.Configurator getConfigureDialog() { return trader.configuration.data.AbstractConfiguration.getInstance().getConfigurator(); }

    public ClientRegistry getClientRegistry() {
        return part(ClientRegistry.class, new Supplier<ClientRegistry>() {
            public ClientRegistry get() {
                return new ClientRegistry();
            }
        });
    }

    /** Recording of position changes is off. */
    public boolean isRecordingEnabled() { return false; }

    /** Updates are suspended only while the client is not connected. */
    public boolean isSuspended() { return server() == null; }

    // ---- market data and contracts

    public MarketDataManager getMarketDataManager() {
        return part(MarketDataManager.class, new Supplier<MarketDataManager>() {
            public MarketDataManager get() {
                return new MarketDataManager(server());
            }
        });
    }

    public MarketDataProcessor marketDataProcessor() {
        return part(MarketDataProcessor.class, new Supplier<MarketDataProcessor>() {
            public MarketDataProcessor get() {
                return new MarketDataProcessor();
            }
        });
    }

    public ScannerManager scannerManager() {
        return part(ScannerManager.class, new Supplier<ScannerManager>() {
            public ScannerManager get() {
                return new ScannerManager();
            }
        });
    }

    public ContractLookup contractLookup() {
        return part(ContractLookup.class, new Supplier<ContractLookup>() {
            public ContractLookup get() {
                return new ContractLookup(server());
            }
        });
    }

    public Exchanges exchanges() {
        return part(Exchanges.class, new Supplier<Exchanges>() {
            public Exchanges get() {
                return new Exchanges(server());
            }
        });
    }

    /** The one info of the contract with this id. */
    public OrderInfo getContract(int conid) { return getSession().getOrderInfo(conid); }

    public FeedManager getFeedManager() {
        return part(FeedManager.class, new Supplier<FeedManager>() {
            public FeedManager get() {
                return new FeedManager();
            }
        });
    }

    public Entitlements getEntitlements() {
        return part(Entitlements.class, new Supplier<Entitlements>() {
            public Entitlements get() {
                return new Entitlements();
            }
        });
    }

    /** Delta of options and option combos is calculated in the client. */
    public boolean isDeltaSupported() { return true; }

    /** Owns the trader settings kept with the client settings; they are initialized when first asked for. */
    public static class ConfigManager {
        private final TraderSettings m_config;

        ConfigManager(ClientApp app) {
            m_config = app.getSettings().getTraderSettings();
            m_config.initialize(app);
        }

        public TraderSettings getConfig() { return m_config; }
    }
}
