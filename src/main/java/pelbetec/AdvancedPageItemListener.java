package pelbetec;

import javax.swing.JMenuItem;

/** The advanced page can be opened while it is not open yet. */
class AdvancedPageItemListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final JMenuItem m_item;

	AdvancedPageItemListener(HotkeyMenu menu, JMenuItem item) {
		m_menu = menu;
		m_item = item;
	}

	public void refresh() { m_item.setEnabled(m_menu.getApp().pages().page(jclient.page.PageId.ADVANCED_PAGE) == null); }
}
