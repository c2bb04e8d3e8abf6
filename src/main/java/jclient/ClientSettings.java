package jclient;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeListener;

import belvalio.ToolbarSetting;
import belvalio.TraderSettings;
import belvalio.UpgradeHistory;
import jaccount.AccountInfo;
import jutils.NumberUtils;

/**
 * The user's settings, kept between runs in a file: launch options, toolbar, workspaces, display
 * and look, feature switches, trading permissions, window configurations and one-time flags.
 */
public class ClientSettings implements Serializable {
    private static final long serialVersionUID = 1L;

    private transient File m_file;
    private final LaunchOptions m_launchOptions = new LaunchOptions();
    private final UpgradeHistory m_upgradeHistory = new UpgradeHistory();
    private final ToolbarSetting m_toolbarSetting = new ToolbarSetting();
    private boolean m_toolbarEnabled = true;
    private boolean m_customToolbar;
    private boolean m_modeLabel;
    private final DisplaySettings m_display = new DisplaySettings();
    private final UiSettings m_ui = new UiSettings();
    private final LayoutSettings m_layout = new LayoutSettings();
    private final Features m_features = new Features();
    private final Permissions m_permissions = new Permissions();
    private final Set<String> m_flags = new HashSet<>();
    private final Map<String, Map> m_windowConfigurations = new HashMap<>();
    private final Map<String, List<String>> m_workspaces = new LinkedHashMap<>();
    private String m_workspace = "Default";
    private TraderSettings m_traderSettings;

    /** The settings saved in the file, or new ones when there is none or it cannot be read (said in messages). */
    public static ClientSettings load(File file, ji18n.messages.MessageBatch messages) {
        ClientSettings settings = null;
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                settings = (ClientSettings) in.readObject();
            } catch (Exception e) {
                messages.add("Settings in " + file + " could not be read, using defaults: " + e);
            }
        }
        if (settings == null) settings = new ClientSettings();
        settings.m_file = file;
        return settings;
    }

    /** Writes the settings to their file; settings without a file are not kept. */
    public void save() {
        if (m_file == null) return;
        try {
            m_file.getParentFile().mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(m_file))) {
                out.writeObject(this);
            }
        } catch (Exception e) {
            NumberUtils.logError("Settings could not be saved to " + m_file + ": " + e);
        }
    }

    /** The file the settings are kept in, or null when they are not kept. */
    public File getFile() { return m_file; }

    /** The windows' and features' settings, made when first asked for and kept with these settings. */
    public TraderSettings getTraderSettings() {
        if (m_traderSettings == null) m_traderSettings = new TraderSettings();
        return m_traderSettings;
    }

    public LaunchOptions getLaunchOptions() { return m_launchOptions; }

    public UpgradeHistory getUpgradeHistory() { return m_upgradeHistory; }

    public ToolbarSetting getToolbarSetting() { return m_toolbarSetting; }

    public boolean isToolbarEnabled() { return m_toolbarEnabled; }

    public void setToolbarEnabled(boolean enabled) { m_toolbarEnabled = enabled; }

    public boolean hasCustomToolbar() { return m_customToolbar; }

    public boolean showsModeLabel() { return m_modeLabel; }

    public DisplaySettings display() { return m_display; }

    public DisplaySettings getDisplaySettings() { return display(); }

    public UiSettings uiSettings() { return m_ui; }

    public UiSettings getUiConfig() { return uiSettings(); }

    public LayoutSettings getLayoutSettings() { return m_layout; }

    public Features getFeatures() { return m_features; }

    public Permissions getPermissions() { return m_permissions; }

    /** The current account of the running client. */
    public Accounts accounts() { return new Accounts(); }

    public boolean isFlagSet(String flag) { return m_flags.contains(flag); }

    public void setFlag(String flag, boolean on) {
        if (on) m_flags.add(flag);
        else m_flags.remove(flag);
        save();
    }

    /** The configurations of the window with this title, kept between runs. */
    public Map getWindowConfigurations(String title) {
        Map configurations = m_windowConfigurations.get(title);
        if (configurations == null) {
            configurations = new HashMap();
            m_windowConfigurations.put(title, configurations);
        }
        return configurations;
    }

    public String getWorkspace() { return m_workspace; }

    public void setWorkspace(String name) { m_workspace = name; }

    /** The saved workspaces: each name with the titles of its windows. */
    public Map<String, List<String>> getWorkspaces() { return m_workspaces; }

    public static class LaunchOptions implements Serializable {
        private boolean m_ibisMode;
        private boolean m_tableFlag;

        public boolean isIbisMode() { return m_ibisMode; }

        public void setIbisMode(boolean ibis) { m_ibisMode = ibis; }

        public boolean isTableFlag() { return m_tableFlag; }

        public void setTableFlag(boolean flag) { m_tableFlag = flag; }
    }

    public static class DisplaySettings implements Serializable {
        private boolean m_optionEnabled;
        private boolean m_currencyMode = true;

        public boolean isOptionEnabled() { return m_optionEnabled; }

        public void setOptionEnabled(boolean enabled) { m_optionEnabled = enabled; }

        /** The flag column group shows while the display option is on: one value, two names. */
        public boolean isFlagEnabled() { return isOptionEnabled(); }

        public boolean isCurrencyMode() { return m_currencyMode; }
    }

    /** Colours of the tables; listeners hear when they change. */
    public static class UiSettings implements Serializable {
        private transient List<ChangeListener> m_listeners;
        private boolean m_darkBackground;

        private List<ChangeListener> listeners() {
            if (m_listeners == null) m_listeners = new CopyOnWriteArrayList<>();
            return m_listeners;
        }

        public void addListener(ChangeListener l) { listeners().add(l); }

        public void removeListener(ChangeListener l) { listeners().remove(l); }

        public boolean isDarkBackground() { return m_darkBackground; }

        /** The colour made a little darker, or lighter when darken is false. */
        public Color shade(Color c, boolean darken) {
            return darken ? c.darker() : c.brighter();
        }
    }

    public static class LayoutSettings implements Serializable {
        private boolean m_workspaceLabelVisible = true;

        public boolean isWorkspaceLabelVisible() { return m_workspaceLabelVisible; }
    }

    /** Feature switches; the fundamentals feature needs a paid subscription. */
    public static class Features implements Serializable {
        private boolean m_activityIndicator = true;
        private boolean m_maModel = true;

        public boolean isActivityIndicatorEnabled() { return m_activityIndicator; }

        public boolean isMaModelEnabled() { return m_maModel; }

        public Feature fundamentalsFeature() { return new Feature("FUNDAMENTALS"); }
    }

    /** A feature that is on only while its service is subscribed at the server. */
    public static class Feature {
        private final String m_service;

        Feature(String service) { m_service = service; }

        public boolean isEnabled() {
            standin.BrokerServer server = ClientApp.getInstance().server();
            return server != null && server.isSubscribed(m_service);
        }
    }

    public static class Permissions implements Serializable {
        private boolean m_trading = true;

        public boolean allowsTradingAction() { return m_trading; }

        public boolean isOrderTicketEnabled() { return m_trading; }

        public boolean isOrderToolsEnabled() { return m_trading; }
    }

    public static class Accounts {
        public AccountInfo current() { return ClientApp.getInstance().accountData(); }
    }
}
