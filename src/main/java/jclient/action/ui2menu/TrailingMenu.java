/*
 * Builds the Tools menu: research and analyst items, then the hotkey manager's second hotkey and
 * the Windows submenu of open frames.
 */
package jclient.action.ui2menu;

import javax.swing.JMenu;

import jclient.ToolbarWindow;
import pelbetec.MainWinHotkeyMgr;

/** The menu bar's Tools menu. */
public class TrailingMenu extends JMenu {
	public TrailingMenu(ToolbarWindow window) {
		super("Tools");
		add(ViewItems.secondMarketItem());
		add(ToolItems.marketToolItem());
		add(ViewItems.thirdMarketItem());
		addSeparator();
		add(ToolItems.secondHotkeyItem(MainWinHotkeyMgr.getInstance()));
		add(new ComponentMenu());
	}
}
