/*
 * Each refresh enables the menu item while the server lists any news source. It needs a server,
 * since server() is used without a null check.
 */
package pelbetec;

import javax.swing.JMenuItem;

/** News pages need a news source. */
class NewsItemListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final JMenuItem m_item;

	NewsItemListener(HotkeyMenu menu, JMenuItem item) {
		m_menu = menu;
		m_item = item;
	}

	public void refresh() { m_item.setEnabled(!m_menu.getApp().server().newsSources().isEmpty()); }
}
