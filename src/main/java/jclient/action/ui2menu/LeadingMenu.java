/*
 * Builds the File menu from ViewItems factories in three groups split by separators: items that
 * open things, then option check items, then save and exit.
 */
package jclient.action.ui2menu;

import javax.swing.JMenu;

import jclient.ClientApp;
import jclient.ToolbarWindow;

/** The menu bar's File menu. */
public class LeadingMenu extends JMenu {
	public LeadingMenu(ToolbarWindow window) {
		super("File");
		ClientApp app = window.getApp();
		add(ViewItems.firstMarketItem());
		add(ViewItems.firstWindowItem(window, false));
		add(ViewItems.secondWindowItem());
		addSeparator();
		add(ViewItems.optionItem(app, false));
		// optionItem picks its item by the argument's type, so a MainWindow gets the workspace
		// header toggle.
		add(ViewItems.optionItem(window, false));
		add(ViewItems.firstWindowOptionItem(window, false));
		add(ViewItems.secondWindowOptionItem(window, false));
		addSeparator();
		add(ViewItems.appItem(app));
		add(ViewItems.appHostItem(app, null));
	}
}
