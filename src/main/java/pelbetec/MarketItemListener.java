/*
 * Each refresh enables the menu item exactly while the application's server() is not null.
 */
package pelbetec;

import javax.swing.JMenuItem;

/** Market items need the server connection. */
class MarketItemListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final JMenuItem m_item;

	MarketItemListener(HotkeyMenu menu, JMenuItem item) {
		m_menu = menu;
		m_item = item;
	}

	public void refresh() { m_item.setEnabled(m_menu.getApp().server() != null); }
}
