/*
 * Enables the menu item on each refresh exactly while the application's permissions allow order
 * tools.
 */
package pelbetec;

import javax.swing.JMenuItem;

/** Advanced order management needs the order tools permission. */
class AdvancedOrderItemListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final JMenuItem m_item;

	AdvancedOrderItemListener(HotkeyMenu menu, JMenuItem item) {
		m_menu = menu;
		m_item = item;
	}

	public void refresh() { m_item.setEnabled(m_menu.getApp().getPermissions().isOrderToolsEnabled()); }
}
