/*
 * Makes the research news submenu, then a news window whose opener is added to it. Call createMenu
 * first and pass its result to createWindow.
 */
package pelbetec;

import jtscomponents.SubMenu;
import trader.common.tag.Tags;
import twslaunch.trader.common.NewsWindow;

/** The research news submenu and the window it opens. */
class ShowResearchNewsWindowAction {
	static SubMenu createMenu() { return new SubMenu(Tags.RESEARCH_NEWS_MENU); }

	static NewsWindow createWindow(SubMenu menu) {
		NewsWindow window = new NewsWindow(jclient.action.ui2menu.ToolItems.marketToolItem().getAction());
		menu.add(window.getOpener());
		return window;
	}
}
