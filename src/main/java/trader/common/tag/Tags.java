/*
 * Shared Tag constants for windows, layouts, menus and settings sections. Each Tag holds only its
 * language key. getText looks that key up on every call, so the shown text follows the current
 * language without rebuilding these constants.
 */
package trader.common.tag;

/** The tags of windows, menus and settings sections. */
public final class Tags {
    public static final Tag ACTIVITY_MONITOR = new Tag("Activity_Monitor");
    /**
     * Several window tags have a layout partner whose key adds _Layout, for example Orders and
     * Orders_Layout.
     */
    public static final Tag ACTIVITY_MONITOR_LAYOUT = new Tag("Activity_Monitor_Layout");
    public static final Tag ADVANCED_MENU = new Tag("Advanced");
    public static final Tag ADVANCED_PAGE_TITLE = new Tag("Advanced_Page");
    public static final Tag CALENDARS_MENU = new Tag("Calendars");
    public static final Tag CONFIGURATION = new Tag("Configuration");
    public static final Tag CUSTOMIZE = new Tag("Customize");
    /**
     * The three news sources differ only in the trailing number of their keys.
     */
    public static final Tag FIRST_NEWS_SOURCE = new Tag("News_Source_1");
    public static final Tag SECOND_NEWS_SOURCE = new Tag("News_Source_2");
    public static final Tag THIRD_NEWS_SOURCE = new Tag("News_Source_3");
    public static final Tag FUNDAMENTALS_MENU = new Tag("Fundamentals");
    public static final Tag MARKET_SECTION = new Tag("Market");
    public static final Tag NEWS_MENU = new Tag("News");
    public static final Tag ORDERS = new Tag("Orders");
    public static final Tag ORDERS_LAYOUT = new Tag("Orders_Layout");
    public static final Tag ORDER_SECTION = new Tag("Order");
    public static final Tag ORDER_TOOLS_MENU = new Tag("Order_Tools");
    public static final Tag PAGES_SECTION = new Tag("Pages");
    public static final Tag PORTFOLIO = new Tag("Portfolio");
    public static final Tag PORTFOLIO_HEADER = new Tag("Portfolio_Header");
    public static final Tag RESEARCH_NEWS_MENU = new Tag("Research_News");
    public static final Tag SET_ALARM = new Tag("Set_Alarm");
    public static final Tag TOOLS_SECTION = new Tag("Tools");
    /**
     * A separate key from the tools section tag, so the submenu and the section can carry
     * different texts.
     */
    public static final Tag TOOLS_SUBMENU = new Tag("More_Tools");
    public static final Tag TRADES = new Tag("Trades");
    public static final Tag TRADES_LAYOUT = new Tag("Trades_Layout");
    public static final Tag TRADES_SUMMARY = new Tag("Trades_Summary");
    public static final Tag TRADES_SUMMARY_LAYOUT = new Tag("Trades_Summary_Layout");
    public static final Tag WINDOW_SECTION = new Tag("Window");
    public static final Tag WORKSPACE = new Tag("Workspace");
}
