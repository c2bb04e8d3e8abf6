package pelbetec;

import javax.swing.JMenuItem;

/** The trading tools need trading to be allowed. */
class ToolsItemListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final JMenuItem m_item;

	ToolsItemListener(HotkeyMenu menu, JMenuItem item) {
		m_menu = menu;
		m_item = item;
	}

	public void refresh() { m_item.setEnabled(m_menu.getApp().getTradingPermissions().allowsTradingAction()); }
}
