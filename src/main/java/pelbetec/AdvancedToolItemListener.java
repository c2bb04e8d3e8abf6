package pelbetec;

import javax.swing.JMenuItem;

/** The advanced tool needs the order tools permission. */
class AdvancedToolItemListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final JMenuItem m_item;

	AdvancedToolItemListener(HotkeyMenu menu, JMenuItem item) {
		m_menu = menu;
		m_item = item;
	}

	public void refresh() { m_item.setEnabled(m_menu.getApp().getPermissions().isOrderToolsEnabled()); }
}
