/*
 * Builds the Trading menu: order entry and two order tools from OrderItems, then a separator, the
 * live-order tool, and the activity monitor and currency views from ViewItems.
 */
package jclient.action.ui2menu;

import javax.swing.JMenu;

import jclient.ToolbarWindow;

/** The menu bar's Trading menu. */
public class MiddleMenu extends JMenu {
	public MiddleMenu(ToolbarWindow window) {
		super("Trading");
		add(OrderItems.orderEntryItem());
		add(OrderItems.firstOrderToolItem());
		add(OrderItems.secondOrderToolItem());
		addSeparator();
		add(OrderItems.thirdOrderToolItem());
		add(ViewItems.firstAdvancedItem());
		add(ViewItems.secondAdvancedItem());
		add(ViewItems.thirdAdvancedItem());
		add(ViewItems.fourthAdvancedItem());
		add(ViewItems.fifthAdvancedItem());
	}
}
