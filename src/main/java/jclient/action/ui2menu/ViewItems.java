/*
 * Holds factory methods for menu items that open views, pages and windows or toggle options. Most
 * of them go through item, which wraps a Runnable in an action and, when the Runnable is null,
 * reports the title as not part of this program. optionItem builds check items whose tick is read
 * from the app's settings, from a window, or from an action.
 */
package jclient.action.ui2menu;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;

import feature.activitymonitor.ActivityMonitorActions;
import feature.activitymonitor.ActivityMonitorContentType;
import jclient.ClientApp;
import jclient.MainWindow;
import jclient.ToolbarWindow;
import jclient.action.SeparatorAction;

/** Menu items that open views and windows; shared by the menu bar and the hotkey menu. */
public class ViewItems {
	/** An item that runs open, or says that its window is not part of this program when open is null. */
	public static JMenuItem item(final String title, final Runnable open) {
		// The title becomes the action's name, which the item shows as its text; the Runnable runs
		// each time the item is chosen.
		return new JMenuItem(new AbstractAction(title) {
			public void actionPerformed(ActionEvent e) {
				if (open != null) open.run();
				else notInProgram(title);
			}
		});
	}

	/**
	 * For example, notInProgram("Charts") shows "Charts is not part of this program."
	 */
	public static void notInProgram(String title) { tell(title + " is not part of this program."); }

	static void tell(String message) {
		Frame frame = ClientApp.getInstance().getMainFrame();
		jutils.NumberUtils.showMessages(frame, new ji18n.messages.MessageBatch().add(message));
	}

	private static ClientApp app() { return ClientApp.getInstance(); }

	public static JMenuItem firstMarketItem() {
		return item("Contract Lookup...", new Runnable() {
			public void run() {
				jclient.LookupPanel.showDialog(app().getMainFrame());
			}
		});
	}

	public static JMenuItem secondMarketItem() {
		return item("Research", new Runnable() {
			public void run() {
				feature.rss.research.ResearchView.openTab();
			}
		});
	}

	/** Opens Analyst Actions, or says that it needs the paid news subscription while it is unavailable. */
	public static JMenuItem thirdMarketItem() {
		return item("Analyst Actions", new Runnable() {
			public void run() {
				if (feature.analystaction.ShowAnalystActionToolAction.isUnavailable()) tell("Analyst Actions needs the paid news subscription.");
				else feature.analystaction.ShowAnalystActionToolAction.open();
			}
		});
	}

	public static JMenuItem firstWindowItem(ToolbarWindow window, boolean selected) {
		return item("New Page", new Runnable() {
			public void run() {
				// Pages names each new page after its page count; for example, with three pages
				// the next one is Page 4.
				app().pages().newPage();
			}
		});
	}

	public static JMenuItem secondWindowItem() {
		return item("Settings...", new Runnable() {
			public void run() {
				ActivityMonitorActions.openSettings();
			}
		});
	}

	/**
	 * The separator action reaches optionItem's Action branch, so the check item's tick follows
	 * the action's SELECTED_KEY.
	 */
	public static JMenuItem appSeparatorItem(ClientApp app, SeparatorAction action, boolean selected) { return optionItem(action, selected); }

	public static JMenuItem firstAdvancedItem() {
		return item("Activity Monitor: Orders", new Runnable() {
			public void run() {
				ActivityMonitorActions.showContent(ActivityMonitorContentType.ORDERS);
			}
		});
	}

	public static JMenuItem appHostItem(final ClientApp app, Object host) {
		return item("Exit", new Runnable() {
			public void run() {
				app.exit();
			}
		});
	}

	public static JMenuItem secondAdvancedItem() {
		return item("Activity Monitor: Trades", new Runnable() {
			public void run() {
				ActivityMonitorActions.showContent(ActivityMonitorContentType.TRADES);
			}
		});
	}

	/** A check item: the app's toolbar or the window's header (ticked and toggled as they are now), a toggle action, or else the main frame on top. */
	public static JMenuItem optionItem(Object target, boolean selected) {
		// The Action test comes first, so a toggle action is never treated as the app or a window;
		// the selected flag plays no part on this path.
		if (target instanceof Action) return new JCheckBoxMenuItem((Action) target);
		final JCheckBoxMenuItem item;
		if (target instanceof ClientApp) {
			item = new JCheckBoxMenuItem("Show Toolbar");
			// The model reads the toolbar setting on every query, so the tick stays right even
			// when the toolbar is toggled somewhere else.
			item.setModel(new JToggleButton.ToggleButtonModel() {
				public boolean isSelected() { return app().getSettings().isToolbarEnabled(); }
			});
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Flips the setting and then applies it to the app; the tick shows the new
					// value because the model reads the setting.
					app().getSettings().setToolbarEnabled(!app().getSettings().isToolbarEnabled());
					app().getSettings().getToolbarSetting().apply(app());
				}
			});
		} else if (target instanceof MainWindow) {
			final MainWindow window = (MainWindow) target;
			item = new JCheckBoxMenuItem("Show Workspace Header");
			item.setModel(new JToggleButton.ToggleButtonModel() {
				// The tick is read live from the window, so it matches the header however the
				// header was changed.
				public boolean isSelected() { return window.isStatusPanelVisible(); }
			});
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { window.setStatusPanelVisible(!window.isStatusPanelVisible()); }
			});
		} else {
			// Anything else, including a window that is not a MainWindow, gets an always-on-top
			// check for the main frame, which starts from the given selected flag.
			item = new JCheckBoxMenuItem("Main Window Always on Top", selected);
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// By the time this runs, the click has already toggled the item's state, and
					// that state decides whether the frame stays on top.
					app().getMainFrame().setAlwaysOnTop(item.isSelected());
				}
			});
		}
		return item;
	}

	public static JMenuItem thirdAdvancedItem() {
		return item("Activity Monitor: Trades Summary", new Runnable() {
			public void run() {
				ActivityMonitorActions.showContent(ActivityMonitorContentType.TRADES_SUMMARY);
			}
		});
	}

	public static JMenuItem fourthAdvancedItem() {
		return item("Activity Monitor: Portfolio", new Runnable() {
			public void run() {
				ActivityMonitorActions.showContent(ActivityMonitorContentType.PORTFOLIO);
			}
		});
	}

	public static JMenuItem appItem(final ClientApp app) {
		return item("Save Settings", new Runnable() {
			public void run() {
				app.saveSettings();
			}
		});
	}

	public static JMenuItem fifthAdvancedItem() {
		return item("Currency Summary", new Runnable() {
			public void run() {
				jclient.CurrencyTable.open();
			}
		});
	}

	public static JMenuItem firstWindowOptionItem(final ToolbarWindow window, boolean selected) {
		// Starts ticked when selected is false and unticked when it is true; LeadingMenu passes
		// false, so this item opens ticked.
		final JCheckBoxMenuItem item = new JCheckBoxMenuItem("Compact Toolbar", !selected);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				window.setCompactMode(item.isSelected());
			}
		});
		return item;
	}

	public static JMenuItem sixthAdvancedItem() { return item("Option Chain", null); }

	public static JMenuItem seventhAdvancedItem() { return item("Charts", null); }

	public static JMenuItem secondWindowOptionItem(final ToolbarWindow window, boolean selected) {
		final JCheckBoxMenuItem item = new JCheckBoxMenuItem("Always on Top", selected);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Acts only on the given window, unlike optionItem's fallback, which acts on the
				// main frame.
				window.setAlwaysOnTop(item.isSelected());
			}
		});
		return item;
	}
}
