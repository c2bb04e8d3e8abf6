package pelbetec;

import jtscomponents.SubMenu;

/** The research news menu is enabled while the server has a research source. */
class ResearchNewsListener implements MenuChangeListener {
	private final HotkeyMenu m_menu;
	private final SubMenu m_subMenu;

	ResearchNewsListener(HotkeyMenu menu, SubMenu subMenu) {
		m_menu = menu;
		m_subMenu = subMenu;
	}

	public void refresh() {
		boolean any = false;
		for (standin.BrokerServer.NewsSource s : m_menu.getApp().server().newsSources())
			any |= s.capabilities.contains("RESEARCH");
		m_subMenu.setEnabled(any);
	}
}
