/*
 * Builds a sectioned hotkey popup menu of order, market, tools, pages and window entries, and adds
 * the items in the order the constructor calls the builders. Many items are paired with a listener
 * kept in m_changeListeners, and each time the menu is shown onShow asks those listeners to
 * refresh. The order section depends on the app's order permissions. The pages section fills
 * calendar, fundamentals and news submenus from static arrays. Reading HotkeyAction.s_halt as true
 * cuts several of these steps and loops short.
 */
package pelbetec;

import feature.calendars.ShowCalendarAction;

import java.util.HashSet;

import javax.swing.JMenuItem;

import jclient.action.SeparatorAction;
import jclient.action.ui2menu.ComponentMenu;
import jclient.page.ActionPageId;
import jclient.page.PageId;
import jtscomponents.SubMenu;
import trader.common.Icons;
import trader.common.tag.Tag;
import trader.common.tag.Tags;

class HotkeyMenu extends BaseHotkeyMenu {
	/**
	 * Each entry is cast to ActionPageId, and its action must be a ShowCalendarAction; any other
	 * page id here fails with a ClassCastException when the pages menu is built.
	 */
	private static final PageId[] s_calPages = { PageId.FIRST_CALENDAR, PageId.SECOND_CALENDAR, PageId.THIRD_CALENDAR,
			PageId.FOURTH_CALENDAR, PageId.FIFTH_CALENDAR };
	private static final IbisBOpenFundamentalsAction[] s_fundAct = { IbisBOpenFundamentalsAction.FIRST_VIEW,
			IbisBOpenFundamentalsAction.SECOND_VIEW, IbisBOpenFundamentalsAction.THIRD_VIEW,
			IbisBOpenFundamentalsAction.FOURTH_VIEW, IbisBOpenFundamentalsAction.FIFTH_VIEW,
			IbisBOpenFundamentalsAction.SIXTH_VIEW, IbisBOpenFundamentalsAction.SEVENTH_VIEW,
			IbisBOpenFundamentalsAction.EIGHTH_VIEW, IbisBOpenFundamentalsAction.NINTH_VIEW };
	/**
	 * Parallel to s_newsSources: entry j of each array forms one news item, so s_newsSources must
	 * be at least as long as this array.
	 */
	private static final PageId[] s_newsIds = { PageId.FIRST_NEWS, PageId.SECOND_NEWS, PageId.THIRD_NEWS };
	private static final Tag[] s_newsSources = { Tags.FIRST_NEWS_SOURCE, Tags.SECOND_NEWS_SOURCE,
			Tags.THIRD_NEWS_SOURCE };
	/**
	 * One instance per menu, used by the alarm page item and handed out by getAlarmAction.
	 */
	private final SetAlarmAction m_setAlarmAction = new SetAlarmAction();
	private twslaunch.trader.common.NewsWindow m_newsWnd;
	/**
	 * Raw set of MenuChangeListener instances filled while building; since it is a HashSet, the
	 * refresh order does not follow the insertion order.
	 */
	private HashSet m_changeListeners = new HashSet();

	/**
	 * The builders run in display order, and finishMenu comes last, after every item has been
	 * added.
	 */
	HotkeyMenu() {
		buildOrderMenu();
		buildMarketMenu();
		buildToolsMenu();
		buildPagesMenu();
		buildWindowMenu();
		finishMenu();
	}

	@Override
	protected void onShow() {
		// Unchecked cast of the raw set; if s_halt is true after a refresh, the remaining
		// listeners are skipped.
		for (MenuChangeListener listener : (HashSet<MenuChangeListener>) m_changeListeners) {
			listener.refresh();
			if (HotkeyAction.s_halt) {
				break;
			}
		}
	}

	/**
	 * Example: tickets off and tools on gives the section header, no ticket item, then order entry
	 * and the tools submenu; with both off the method returns with nothing added.
	 */
	private void buildOrderMenu() {
		boolean halt = HotkeyAction.s_halt;
		boolean ticketEnabled = getApp().getPermissions().isOrderTicketEnabled();
		boolean toolsEnabled = getApp().getPermissions().isOrderToolsEnabled();
		boolean show = ticketEnabled;
		// the order section header is added only when at least one order feature is enabled
		if (!halt) {
			if (!show) {
				show = toolsEnabled;
				if (!halt) {
					if (!show) {
						return;
					}
					addSection(Tags.ORDER_SECTION);
					show = ticketEnabled;
				}
			} else {
				addSection(Tags.ORDER_SECTION);
				show = ticketEnabled;
			}
		}
		// With s_halt true the header and the ticket item are skipped, and show still holds
		// ticketEnabled, so the tools entries follow the ticket permission.
		if (!halt) {
			if (show) {
				add(PersistentOrderTicketAction.FACTORY.create(getHotkeyMgr())).setIcon(Icons.ORDER_TICKET.getIcon());
			}
			show = toolsEnabled;
		}
		if (show) {
			add(jclient.action.ui2menu.OrderItems.orderEntryItem());
			SubMenu menu = new SubMenu(Tags.ORDER_TOOLS_MENU);
			menu.add(jclient.action.ui2menu.OrderItems.firstOrderToolItem());
			menu.add(jclient.action.ui2menu.OrderItems.secondOrderToolItem());
			menu.add(jclient.action.ui2menu.OrderItems.thirdOrderToolItem());
			addSubmenu(menu);
		}
	}

	private void buildMarketMenu() {
		addSection(Tags.MARKET_SECTION);
		JMenuItem item = add(jclient.action.ui2menu.ViewItems.firstMarketItem());
		// Paired with its item, so the listener's refresh runs on each onShow.
		m_changeListeners.add(new MarketItemListener(this, item));
		add(jclient.action.ui2menu.ViewItems.secondMarketItem());
		add(jclient.action.ui2menu.ToolItems.marketToolItem());
		add(jclient.action.ui2menu.ViewItems.thirdMarketItem());
		add(jclient.action.ui2menu.ToolItems.optionItem(getWindow(), false));
	}

	private void buildToolsMenu() {
		addSection(Tags.TOOLS_SECTION);
		add(jclient.action.ui2menu.ToolItems.firstToolsItem(false));
		SubMenu menu = new SubMenu(Tags.TOOLS_SUBMENU);
		menu.add(jclient.action.ui2menu.ToolItems.nestedToolItem());
		menu.add(toolsSubmenuItem());
		addSubmenu(menu);
		add(jclient.action.ui2menu.ToolItems.optionItem(getHost(), false));
		JMenuItem item = jclient.action.ui2menu.ToolItems.secondToolsItem();
		m_changeListeners.add(new ToolsItemListener(this, item));
		add(item);
		add(jclient.action.ui2menu.ToolItems.thirdToolsItem());
	}

	private void buildPagesMenu() {
		boolean halt = HotkeyAction.s_halt;
		// The section icon is chosen once, at build time, from the current theme.
		addIconSection(Tags.PAGES_SECTION, getApp().isDarkTheme() ? Icons.PAGES_DARK.getIcon() : Icons.PAGES.getIcon());
		SubMenu menu = new SubMenu(Tags.CALENDARS_MENU);
		int i = 0;
		while (true) {
			if (i < s_calPages.length) {
				JMenuItem item = menu.add(pageAction(
						((ShowCalendarAction) ((ActionPageId) s_calPages[i]).getAction()).getTitle(), null,
						s_calPages[i]));
				m_changeListeners.add(new CalendarItemListener(this, item));
				i++;
				// With s_halt true the loop exits after one item and skips attaching this submenu,
				// so the fundamentals loop keeps adding into the calendars menu.
				if (halt) {
					break;
				}
				if (!halt) {
					continue;
				}
			}
			addSubmenu(menu);
			menu = new SubMenu(Tags.FUNDAMENTALS_MENU);
			break;
		}
		i = 0;
		while (true) {
			if (i < s_fundAct.length) {
				IbisBOpenFundamentalsAction fundAction = s_fundAct[i];
				JMenuItem item = menu.add(pageAction(
						fundAction.getTitle(),
						null,
						new ActionPageId(
								fundAction)));
				m_changeListeners.add(new FundamentalsItemListener(this, item));
				i++;
				if (halt) {
					break;
				}
				if (!halt) {
					continue;
				}
			}
			addSubmenu(menu);
			menu = new SubMenu(Tags.NEWS_MENU);
			break;
		}
		int j = 0;
		while (j < s_newsIds.length) {
			JMenuItem item = menu.add(pageAction(s_newsSources[j], null, s_newsIds[j]));
			m_changeListeners.add(new NewsItemListener(this, item));
			j++;
			// With s_halt true the method returns after the first news item, so neither this
			// submenu nor the research news submenu is added.
			if (halt) {
				return;
			}
			if (halt) {
				break;
			}
		}

		addSubmenu(menu);
		menu = ShowResearchNewsWindowAction.createMenu();
		// The window is created from the research menu and kept in m_newsWnd for the life of this
		// menu.
		m_newsWnd = ShowResearchNewsWindowAction.createWindow(menu);
		m_changeListeners.add(new ResearchNewsListener(this, menu));
		addSubmenu(menu);
	}

	private void buildWindowMenu() {
		// One separator action, built with the host as both arguments, is shared by two items of
		// the advanced submenu.
		SeparatorAction separatorAction = new SeparatorAction(getHost(), getHost());
		MainWinHotkeyMgr mgr = getHotkeyMgr();
		addSection(Tags.WINDOW_SECTION);
		add(jclient.action.ui2menu.ViewItems.firstWindowItem(getWindow(), false));
		add(jclient.action.ui2menu.ViewItems.secondWindowItem());
		SubMenu advancedMenu = buildAdvancedMenu(separatorAction, mgr);
		addSubmenu(advancedMenu);
	}

	private SubMenu buildAdvancedMenu(SeparatorAction separatorAction, MainWinHotkeyMgr hotkeyMgr) {
		SubMenu menu = new SubMenu(Tags.ADVANCED_MENU);
		JMenuItem orderMgmtItem = menu.add(ShowAdvancedOrderManagement.FACTORY.create(hotkeyMgr));
		m_changeListeners.add(new AdvancedOrderItemListener(this, orderMgmtItem));
		menu.add(jclient.action.ui2menu.ViewItems.appSeparatorItem(getApp(), separatorAction, false));
		menu.add(jclient.action.ui2menu.ViewItems.firstAdvancedItem());
		menu.add(jclient.action.ui2menu.ViewItems.appHostItem(getApp(), getHost()));
		menu.add(jclient.action.ui2menu.ViewItems.secondAdvancedItem());
		menu.add(jclient.action.ui2menu.ViewItems.optionItem(getApp(), false));
		menu.add(jclient.action.ui2menu.ViewItems.thirdAdvancedItem());
		menu.add(jclient.action.ui2menu.ViewItems.fourthAdvancedItem());
		menu.add(jclient.action.ui2menu.ViewItems.appItem(getApp()));
		menu.add(jclient.action.ui2menu.ViewItems.optionItem(separatorAction, false));
		menu.add(jclient.action.ui2menu.ViewItems.fifthAdvancedItem());
		menu.add(jclient.action.ui2menu.ViewItems.firstWindowOptionItem(getWindow(), false));
		menu.add(jclient.action.ui2menu.ViewItems.sixthAdvancedItem());
		menu.add(jclient.action.ui2menu.ViewItems.seventhAdvancedItem());
		menu.add(jclient.action.ui2menu.ViewItems.secondWindowOptionItem(getWindow(), false));
		menu.add(jclient.action.ui2menu.ViewItems.optionItem(getWindow(), false));
		JMenuItem pageItem = menu
				.add(pageAction(Tags.ADVANCED_PAGE_TITLE, Icons.ADVANCED_PAGE.getIcon(),
						PageId.ADVANCED_PAGE));
		m_changeListeners.add(new AdvancedPageItemListener(this, pageItem));
		menu.add(jclient.action.ui2menu.ToolItems.firstHotkeyItem(hotkeyMgr));
		JMenuItem alarmItem = menu.add(pageAction(Tags.SET_ALARM, Icons.ALARM.getIcon(),
				new ActionPageId(m_setAlarmAction)));
		// Unlike the other page items, the alarm item is also registered as an element.
		registerElement(alarmItem);
		m_changeListeners.add(new AlarmItemListener(this, alarmItem));
		menu.add(jclient.action.ui2menu.ToolItems.secondHotkeyItem(hotkeyMgr));
		JMenuItem toolItem = menu.add(jclient.action.ui2menu.ToolItems.advancedToolItem());
		m_changeListeners.add(new AdvancedToolItemListener(this, toolItem));
		// The component menu is fetched from the host's components by its class, attached before
		// it is placed as the last entry of the submenu, then registered both as an element and as
		// an item.
		ComponentMenu componentMenu = (ComponentMenu) getHost().getComponents().get(ComponentMenu.class);
		attachMenu(componentMenu);
		menu.add(componentMenu);
		registerElement(componentMenu);
		registerItem(componentMenu);
		return menu;
	}

	/**
	 * Returns the same action instance that the alarm item was built with.
	 */
	static SetAlarmAction getAlarmAction(HotkeyMenu menu) {
		return menu.m_setAlarmAction;
	}
}
