package jtscomponents.workspacecombo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import feature.activitymonitor.ActivityMonitorActions;
import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorTab;
import jclient.ClientApp;
import jclient.ClientSettings;
import jclient.MainWindow;
import trader.tab.TabbedWindow;

/**
 * Chooses the workspace. Switching stores the open Activity Monitor windows under the old
 * workspace, closes them and restores the windows stored under the new one; the current one's are
 * restored at start and stored when the settings are saved.
 */
public class WorkspaceCombo extends JComboBox<String> {
	private static final String[] NAMES = { "Default", "Workspace 2", "Workspace 3" };

	private String m_current;

	private WorkspaceCombo(String current) {
		super(NAMES);
		m_current = current;
		setSelectedItem(current);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchTo((String) getSelectedItem());
			}
		});
	}

	public static WorkspaceCombo create(MainWindow window, Color background, Color foreground) {
		WorkspaceCombo combo = new WorkspaceCombo(ClientApp.getInstance().getSettings().getWorkspace());
		combo.setBackground(background);
		combo.setForeground(foreground);
		combo.setMaximumSize(combo.getPreferredSize());
		return combo;
	}

	void switchTo(String name) {
		if (name == null || name.equals(m_current)) return;
		ClientApp app = ClientApp.getInstance();
		record(true);
		m_current = name;
		app.getSettings().setWorkspace(name);
		restore();
		app.getSettings().save();
	}

	/** Stores the open Activity Monitor windows under the current workspace; close closes them. */
	public static void record(final boolean close) {
		ClientApp app = ClientApp.getInstance();
		final List<String> open = new ArrayList<>();
		for (Object o : app.getActivityMonitorManager().getWindows()) {
			TabbedWindow w = (TabbedWindow) o;
			if (!w.isClosed()) {
				open.add(((ActivityMonitorTab) w.getTabable()).getSelectionHandler().getSelection().getType().name());
				if (close) w.dispose();
			}
		}
		app.getSettings().getWorkspaces().put(app.getSettings().getWorkspace(), open);
	}

	/** Opens the windows stored under the current workspace. */
	public static void restore() {
		ClientSettings settings = ClientApp.getInstance().getSettings();
		for (String type : settings.getWorkspaces().getOrDefault(settings.getWorkspace(), new ArrayList<String>()))
			ActivityMonitorActions.restoreWindow(ActivityMonitorContentType.valueOf(type));
	}
}
