/*
 * Makes tool menu items through ViewItems.item, so each one runs its Runnable or, given null, says
 * the tool is not part of this program. Hotkey items instead wrap the hotkey's own action.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import pelbetec.MainWinHotkeyMgr;
import trader.common.hotkey.Hotkey;

/** Menu items for the tools; shared by the menu bar and the hotkey menu. */
public class ToolItems {
	public static JMenuItem marketToolItem() {
		return ViewItems.item("Research News", new Runnable() {
			public void run() {
				feature.rss.research.ResearchView.openTab();
			}
		});
	}

	public static JMenuItem optionItem(Object target, boolean selected) { return ViewItems.optionItem(target, selected); }

	public static JMenuItem firstToolsItem(boolean selected) {
		return ViewItems.item("Simulation Tool", new Runnable() {
			public void run() {
				pelbetec.privatehk.SimulationHotkey.open(jclient.ClientApp.getInstance().getMainFrame());
			}
		});
	}

	public static JMenuItem nestedToolItem() { return ViewItems.item("Alerts", null); }

	public static JMenuItem secondToolsItem() { return ViewItems.item("Market Scanner", null); }

	public static JMenuItem thirdToolsItem() { return ViewItems.item("Account Window", null); }

	/**
	 * Reads index 0 of the manager's hotkey list, so that list needs at least one entry;
	 * secondHotkeyItem needs two.
	 */
	public static JMenuItem firstHotkeyItem(MainWinHotkeyMgr mgr) { return hotkeyItem(mgr.getHotkeys().get(0)); }

	public static JMenuItem secondHotkeyItem(MainWinHotkeyMgr mgr) { return hotkeyItem(mgr.getHotkeys().get(1)); }

	private static JMenuItem hotkeyItem(Hotkey hotkey) {
		// The item takes its text and behaviour from the hotkey's action and shows the hotkey's
		// key stroke as its accelerator.
		JMenuItem item = new JMenuItem(hotkey.getAction());
		item.setAccelerator(hotkey.getKeyStroke());
		return item;
	}

	public static JMenuItem advancedToolItem() { return ViewItems.item("Basket Trader", null); }
}
