/*
 * Identifies a page by its title and by whether it is a trading page. Pages.open runs an
 * ActionPageId's action, shows a trading page (making it on first use), and reports any other id
 * as not part of this program.
 */
package jclient.page;

import feature.calendars.ShowCalendarAction;

/** Names a page; a trading page is a table of contracts in the main window. */
public class PageId {
	/**
	 * The calendar ids are ActionPageIds, so opening one runs a calendar action rather than
	 * showing a table.
	 */
	public static final PageId FIRST_CALENDAR = new ActionPageId(new ShowCalendarAction("Earnings Calendar"));
	public static final PageId SECOND_CALENDAR = new ActionPageId(new ShowCalendarAction("Dividend Calendar"));
	public static final PageId THIRD_CALENDAR = new ActionPageId(new ShowCalendarAction("Economic Calendar"));
	public static final PageId FOURTH_CALENDAR = new ActionPageId(new ShowCalendarAction("IPO Calendar"));
	public static final PageId FIFTH_CALENDAR = new ActionPageId(new ShowCalendarAction("Splits Calendar"));
	/**
	 * The news and Advanced ids have no action, and only Advanced is a trading page.
	 */
	public static final PageId FIRST_NEWS = new PageId("News Source 1", false);
	public static final PageId SECOND_NEWS = new PageId("News Source 2", false);
	public static final PageId THIRD_NEWS = new PageId("News Source 3", false);
	public static final PageId ADVANCED_PAGE = new PageId("Advanced", true);

	private final String m_title;
	private final boolean m_trading;

	public PageId(String title, boolean trading) {
		m_title = title;
		m_trading = trading;
	}

	public String getTitle() { return m_title; }

	public boolean isTradingPage() { return m_trading; }

	@Override
	public String toString() { return m_title; }
}
