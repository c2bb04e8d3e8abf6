package feature.activitymonitor;

import java.awt.Component;

import javax.swing.JButton;

import feature.activitymonitor.ui.ActivityMonitorPanel;

import jclient.ClientApp;

import pelbetec.HotkeyMgr;

import trader.common.hotkey.HotkeyContext;

/**
 * Everything one Activity Monitor window is built from: its content, selection, tab and hotkeys.
 */
public class ActivityMonitorHost {
    private final ActivityMonitorContent content;
    private final ContentSelectionHandler selectionHandler;
    private final ActivityMonitorTab tab;
    private final HotkeyContext hotkeys;
    private JButton settingsButton;

    public ActivityMonitorHost(ActivityMonitorContent content) {
        this.content = content;
        selectionHandler = new ContentSelectionHandler(this, new ContentSelection(content.getType()));
        tab = new ActivityMonitorTab(this);
        hotkeys = new ActivityMonitorHotkeys(this);
    }

    public ActivityMonitorTab getTab() {
        return tab;
    }

    public Object getContent() {
        return content;
    }

    public ContentSelectionHandler getSelectionHandler() {
        return selectionHandler;
    }

    public HotkeyMgr getHotkeyMgr() {
        return ClientApp.getInstance().getHotkeyMgr();
    }

    public HotkeyContext getHotkeys() {
        return hotkeys;
    }

    /** The panel of the selected content, which knows its columns. */
    public ActivityMonitorPanel getColumnsProvider() {
        return tab.getContentPanel().getPanel(selectionHandler.getSelection().getType());
    }

    /** No node of its own: the settings open at the Activity Monitor page. */
    public String getSettingsNodeName() {
        return null;
    }

    public Object getTabContext() {
        return this;
    }

    public Object getSelectionOwner() {
        return this;
    }

    public ActivityMonitorHost getContainer() {
        return this;
    }

    /** The window of this host, or its tab panel before there is one. */
    public Component getComponent() {
        return tab.getWindow() != null ? tab.getWindow() : tab.getPanel();
    }

    /** The button that opens the settings dialog at the Activity Monitor page. */
    public JButton getSettingsButton() {
        if (settingsButton == null) {
            settingsButton = new OpenSettingsAction(this).createButton();
        }
        return settingsButton;
    }
}
