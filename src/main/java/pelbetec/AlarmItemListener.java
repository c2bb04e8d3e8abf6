package pelbetec;

import javax.swing.JMenuItem;

/** An alarm is set on the selected row of the current page. */
class AlarmItemListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final JMenuItem m_item;

	AlarmItemListener(HotkeyMenu menu, JMenuItem item) {
		m_menu = menu;
		m_item = item;
	}

	public void refresh() { m_item.setEnabled(m_menu.getApp().pages().selectedRow() != null); }
}
