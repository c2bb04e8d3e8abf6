/*
 * Each refresh enables the menu item exactly while the application's fundamentals feature reports
 * itself enabled.
 */
package pelbetec;

import javax.swing.JMenuItem;

/** Fundamentals views follow the fundamentals feature. */
class FundamentalsItemListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final JMenuItem m_item;

	FundamentalsItemListener(HotkeyMenu menu, JMenuItem item) {
		m_menu = menu;
		m_item = item;
	}

	public void refresh() { m_item.setEnabled(m_menu.getApp().features().fundamentalsFeature().isEnabled()); }
}
