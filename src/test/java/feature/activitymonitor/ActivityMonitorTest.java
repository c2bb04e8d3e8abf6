/*
 * Drives the activity monitor end to end against the stub broker server: opening and raising
 * windows per content type, the live-orders action, the orders, trades, summary and portfolio
 * tables, the settings pages they open, and listener and activity-indicator behaviour. Swing work
 * goes through edt, which blocks on invokeAndWait, and flush then lets queued replies land before
 * the test reads state. Each test starts and ends with all monitor windows disposed and the
 * configuration reset, so window counts and column settings do not carry over. Helpers reach a
 * window's tab, its selected content panel, table and orders filter.
 */
package feature.activitymonitor;

import static org.junit.Assert.*;

import feature.activityindicator.ActivityIndicator;
import feature.activitymonitor.ui.OrdersFilterModel;
import feature.activitymonitor.ui.OrdersFilterType;
import feature.activitymonitor.ui.OrdersPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jclient.ClientApp;

import jtscomponents.StyledComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.BrokerServer;

import trader.common.tag.Tags;
import trader.configuration.data.AbstractConfiguration;
import trader.tab.TabbedWindow;

public class ActivityMonitorTest {
    private static BrokerServer server;

    @BeforeClass
    public static void loadServer() throws Exception {
        // Reuses a server that another test class already loaded, so the stub data is read only
        // once.
        server = BrokerServer.get() != null ? BrokerServer.get() : BrokerServer.load("stubs/sample-data.xml");
        ClientApp.getInstance().getSession().start();
    }

    /**
     * Runs both before and after each test, so a failing test leaves no windows for the next.
     */
    @Before
    @After
    public void closeWindows() throws Exception {
        edt(new Runnable() {
            public void run() {
                for (Iterator it = manager().getWindows().iterator(); it.hasNext();) {
                    ((TabbedWindow) it.next()).dispose();
                }
                // Resets the configuration so settings changed by one test are not seen by the
                // next.
                AbstractConfiguration.getInstance().getConfigurator().reset();
            }
        });
        // Lets events raised by disposal run before the test body starts.
        flush();
    }

    private static ActivityMonitorManager manager() {
        return ClientApp.getInstance().getActivityMonitorManager();
    }

    /**
     * Blocks until the task has run on the event thread, so its effects are visible on return;
     * calling it from the event thread itself throws an Error.
     */
    private static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Lets the event thread run what the server's replies queued, twice over. */
    private static void flush() throws Exception {
        // Each empty invokeAndWait waits for everything queued before it; three rounds let tasks
        // queued by earlier tasks run as well.
        for (int i = 0; i < 3; i++) {
            edt(new Runnable() {
                public void run() {
                }
            });
        }
    }

    private static List<TabbedWindow> windows() {
        return manager().getWindows();
    }

    private static ActivityMonitorTab tab(TabbedWindow w) {
        return (ActivityMonitorTab) w.getTabable();
    }

    private static ActivityMonitorContentType typeOf(TabbedWindow w) {
        // The content type selected in the window's tab now, which can differ from the type it
        // opened with.
        return tab(w).getSelectionHandler().getSelection().getType();
    }

    private static OrdersFilterModel filterOf(TabbedWindow w) {
        // The orders panel is read from the content panel even when another type is selected.
        return (OrdersFilterModel) ((OrdersPanel) tab(w).getContentPanel().getPanel(ActivityMonitorContentType.ORDERS)).getFilterPanel();
    }

    private static JTable tableIn(TabbedWindow w) {
        // The table of whichever content panel is currently selected.
        return tab(w).getContentPanel().getPanel(typeOf(w)).getTable();
    }

    private static TableModel tableOf(TabbedWindow w) {
        return tableIn(w).getModel();
    }

    /**
     * Depth-first search that returns the first component of the type; a matching child is
     * returned before its own children are searched.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The settings dialog on screen. */
    private static JDialog settingsDialog() {
        for (Window window : Window.getWindows()) {
            // Only a visible dialog titled Settings counts; null when none is showing.
            if (window instanceof JDialog && window.isVisible() && "Settings".equals(((JDialog) window).getTitle())) {
                return (JDialog) window;
            }
        }
        return null;
    }

    /** The page selected in the settings dialog's tree, as the tree shows it. */
    private static String selectedSettingsPage() {
        // Throws NullPointerException if no settings dialog is open, it has no tree, or the tree
        // has no selection.
        return find(settingsDialog(), JTree.class).getSelectionPath().getLastPathComponent().toString();
    }

    /** The box of that text on the settings dialog's page. */
    private static AbstractButton settingsBox(Container c, String text) {
        for (Component child : c.getComponents()) {
            // Only check boxes are matched, by exact label text.
            if (child instanceof JCheckBox && text.equals(((JCheckBox) child).getText())) {
                return (AbstractButton) child;
            }
            AbstractButton found = child instanceof Container ? settingsBox((Container) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(final AbstractButton button) throws Exception {
        edt(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /**
     * Each row becomes its chosen cells joined by single spaces, e.g. BUY, 7.0 and Submitted give
     * "BUY 7.0 Submitted"; a null cell prints as null.
     */
    private static List<String> rows(TableModel m, int... columns) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < m.getRowCount(); r++) {
            StringBuilder row = new StringBuilder();
            for (int c : columns) {
                row.append(m.getValueAt(r, c)).append(' ');
            }
            rows.add(row.toString().trim());
        }
        return rows;
    }

    /**
     * Places an order for account U1001 directly on the stub server and returns the server's
     * result.
     */
    private static int place(int conid, String side, double qty, String type, double limit) {
        BrokerServer.Order o = new BrokerServer.Order();
        o.account = "U1001";
        o.conid = conid;
        o.side = side;
        o.quantity = qty;
        o.type = type;
        o.limitPrice = limit;
        return server.placeOrder(o);
    }

    /**
     * True when the action opened a new window, false when it raised an existing one, as the first
     * test asserts.
     */
    private static boolean show(final ActivityMonitorContentType type) throws Exception {
        // A one-element array lets the event-thread task hand its result back to the test thread.
        final boolean[] opened = new boolean[1];
        edt(new Runnable() {
            public void run() {
                opened[0] = ActivityMonitorActions.showContent(type);
            }
        });
        // Flushes after the action so the window's content has loaded before the test reads it.
        flush();
        return opened[0];
    }

    private static boolean showLive() throws Exception {
        final boolean[] opened = new boolean[1];
        edt(new Runnable() {
            public void run() {
                opened[0] = ActivityMonitorActions.showLiveOrders();
            }
        });
        flush();
        return opened[0];
    }

    @Test
    public void eachContentTypeOpensOrRaisesItsWindowAndTheComboSwitchesContent() throws Exception {
        // The second call finds the open window and raises it, so there is still one window.
        assertTrue(show(ActivityMonitorContentType.ORDERS));
        assertFalse(show(ActivityMonitorContentType.ORDERS));
        assertEquals(1, windows().size());
        final TabbedWindow w = windows().get(0);
        assertTrue(w.isVisible());
        edt(new Runnable() {
            public void run() {
                // Switching the combo changes the window's content in place, and its title
                // follows.
                find(w, StyledComboBox.class).setSelectedItem(ActivityMonitorContentType.TRADES_SUMMARY);
            }
        });
        flush();
        assertEquals(ActivityMonitorContentType.TRADES_SUMMARY, typeOf(w));
        assertTrue(w.getTitle().endsWith(Tags.TRADES_SUMMARY.getText()));
        assertTrue(manager().isOpen(ActivityMonitorContentType.TRADES_SUMMARY));
        // After the switch no window shows Orders, so the next show opens a second window.
        assertNull(manager().findWindow(ActivityMonitorContentType.ORDERS));
        assertTrue(show(ActivityMonitorContentType.ORDERS));
        assertEquals(2, windows().size());
    }

    // a tab that becomes ready with no window registered for it opens none and does not fail
    @Test
    public void aTabWithoutAWindowBecomesReady() throws Exception {
        edt(new Runnable() {
            public void run() {
                new ActivityMonitorHost(ActivityMonitorContent.forType(ActivityMonitorContentType.ORDERS)).getTab().onTabableReady();
            }
        });
        assertTrue(windows().isEmpty());
    }

    // with no Orders window, a new one opens showing live orders
    @Test
    public void showLiveOrdersOpensLiveWindowWhenNoneShowsOrders() throws Exception {
        show(ActivityMonitorContentType.TRADES);
        assertTrue(showLive());
        assertEquals(2, windows().size());
        TabbedWindow opened = (TabbedWindow) manager().findWindow(ActivityMonitorContentType.ORDERS);
        assertEquals(OrdersFilterType.LIVE, filterOf(opened).getFilterType());
    }

    // a window showing live or all orders is raised as it is; otherwise the first Orders window turns to live
    @Test
    public void showLiveOrdersRaisesLiveThenAllElseSwitchesFirstOrdersWindow() throws Exception {
        show(ActivityMonitorContentType.ORDERS);
        final TabbedWindow first = windows().get(0);
        // Reused later to put the first window back on completed orders.
        Runnable completed = new Runnable() {
            public void run() {
                filterOf(first).setFilterType(OrdersFilterType.COMPLETED);
            }
        };
        edt(completed);
        // The only Orders window shows completed orders, so it is switched to LIVE instead of a
        // new window being opened.
        assertFalse(showLive());
        assertEquals(OrdersFilterType.LIVE, filterOf(first).getFilterType());

        edt(new Runnable() {
            public void run() {
                // restoreWindow opens a second Orders window, whose filter starts at ALL.
                ActivityMonitorActions.restoreWindow(ActivityMonitorContentType.ORDERS);
            }
        });
        TabbedWindow second = windows().get(1);
        assertEquals(OrdersFilterType.ALL, filterOf(second).getFilterType());
        // The first window is now LIVE and the second ALL, so the call raises one without changing
        // either.
        assertFalse(showLive());
        edt(completed);
        // With the first window back on COMPLETED, the ALL window is raised as it is and neither
        // filter changes.
        assertFalse(showLive());
        assertEquals(2, windows().size());
        assertEquals(OrdersFilterType.COMPLETED, filterOf(first).getFilterType());
        assertEquals(OrdersFilterType.ALL, filterOf(second).getFilterType());
    }

    @Test
    public void ordersPanelListsTheOrdersOfThisSessionThroughItsFilter() throws Exception {
        show(ActivityMonitorContentType.ORDERS);
        final TabbedWindow w = windows().get(0);
        // In the stub the limit order stays Submitted while the market order is Filled, giving one
        // live and one completed row.
        place(2, "BUY", 7, "LMT", 1.0);
        place(2, "SELL", 9, "MKT", 0);
        flush();
        // Columns 0, 1 and 5 are side, quantity and status, as the expected text shows.
        List<String> all = rows(tableOf(w), 0, 1, 5);
        assertTrue(all.contains("BUY 7.0 Submitted"));
        assertTrue(all.contains("SELL 9.0 Filled"));
        edt(new Runnable() {
            public void run() {
                filterOf(w).setFilterType(OrdersFilterType.LIVE);
            }
        });
        // The LIVE filter keeps the working order and hides the filled one.
        assertTrue(rows(tableOf(w), 0, 1, 5).contains("BUY 7.0 Submitted"));
        assertFalse(rows(tableOf(w), 0, 1, 5).contains("SELL 9.0 Filled"));
        place(2, "BUY", 8, "LMT", 1.0);
        flush();
        // An order placed after the filter is set still appears, so the filter applies to new rows
        // too.
        assertTrue(rows(tableOf(w), 0, 1, 5).contains("BUY 8.0 Submitted"));
        // the second click on the quantity header sorts numbers from the largest down
        place(2, "BUY", 1000, "LMT", 1.0);
        flush();
        final JTable table = tableIn(w);
        Runnable click = new Runnable() {
            public void run() {
                // Clicks two pixels inside the header of view column 1, the quantity column.
                java.awt.Rectangle cell = table.getTableHeader().getHeaderRect(1);
                table.getTableHeader().dispatchEvent(new java.awt.event.MouseEvent(table.getTableHeader(), java.awt.event.MouseEvent.MOUSE_CLICKED,
                        0, 0, cell.x + 2, cell.y + 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
            }
        };
        edt(click);
        // One click must not yet put the largest quantity on top.
        assertFalse(Double.valueOf(1000).equals(table.getValueAt(0, 1)));
        edt(click);
        assertEquals(Double.valueOf(1000), table.getValueAt(0, 1));
    }

    // a price shows with its own decimals, not rounded to three
    @Test
    public void ordersShowPricesWithTheirOwnDecimals() throws Exception {
        show(ActivityMonitorContentType.ORDERS);
        place(20, "BUY", 1000, "LMT", 1.0821);
        flush();
        final JTable table = tableIn(windows().get(0));
        final String[] text = new String[1];
        edt(new Runnable() {
            public void run() {
                // The newest order is the last row; column 4 of the model is the price and may sit
                // elsewhere in the view.
                int row = table.getRowCount() - 1, column = table.convertColumnIndexToView(4);
                // Renders the cell as the table would, so the text checked is what the user sees.
                text[0] = ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
            }
        });
        assertEquals("1.0821", text[0]);
    }

    @Test
    public void tradesPanelListsFillsAndCustomizeOpensTheTradesLayoutPage() throws Exception {
        show(ActivityMonitorContentType.TRADES);
        final TabbedWindow w = windows().get(0);
        place(4, "BUY", 11, "MKT", 0);
        flush();
        // Columns 1 to 4 hold side, quantity, symbol and price, so the market buy of conid 4 shows
        // as SAP at 201.3.
        assertTrue(rows(tableOf(w), 1, 2, 3, 4).contains("BUY 11.0 SAP 201.3"));
        edt(new Runnable() {
            public void run() {
                ((feature.activitymonitor.ui.TradesPanel) tab(w).getContentPanel().getPanel(ActivityMonitorContentType.TRADES)).onCustomize();
            }
        });
        // Customize opens the settings dialog on the trades layout page.
        assertEquals(Tags.TRADES_LAYOUT.getName(), selectedSettingsPage());
        // unticking the Account box takes the column out of the table, ticking it brings it back;
        // Time, dragged to third place, stays there
        final JTable table = tableIn(w);
        edt(new Runnable() {
            public void run() {
                // Moves Time, model column 0, to view position 2 before the Account box is
                // toggled.
                table.moveColumn(table.convertColumnIndexToView(0), 2);
            }
        });
        AbstractButton account = settingsBox(settingsDialog(), "Account");
        click(account);
        // Six columns drop to five while Account is hidden; ticking it again puts Account back at
        // view index 5 and Time keeps its moved place.
        assertEquals(5, tableIn(w).getColumnCount());
        click(account);
        assertEquals("Account", tableIn(w).getColumnName(5));
        assertEquals("Time", table.getColumnName(2));
        edt(new Runnable() {
            public void run() {
                // Puts Time back at the front so later tests see the original column order.
                table.moveColumn(2, 0);
            }
        });
    }

    @Test
    public void tradesSummarySumsFillsPerSymbolAndSide() throws Exception {
        show(ActivityMonitorContentType.TRADES_SUMMARY);
        TabbedWindow w = windows().get(0);
        place(3, "SELL", 5, "MKT", 0);
        place(3, "SELL", 15, "MKT", 0);
        flush();
        TableModel m = tableOf(w);
        // Conid 3 shows as IBM; the two sells of 5 and 15 must sum to 20 in the IBM SELL row,
        // whose column 3 must read 221.5.
        double sold = 0;
        for (int r = 0; r < m.getRowCount(); r++) {
            // Only the IBM sell row is read; if it is missing, sold stays 0 and the final check
            // fails.
            if ("IBM".equals(m.getValueAt(r, 0)) && "SELL".equals(m.getValueAt(r, 1))) {
                sold = (Double) m.getValueAt(r, 2);
                assertEquals(221.5, (Double) m.getValueAt(r, 3), 1e-9);
            }
        }
        assertEquals("5 and 15 sold", 20, sold, 0);
    }

    @Test
    public void portfolioPanelShowsTheCurrentAccountsPositionsAndSummary() throws Exception {
        show(ActivityMonitorContentType.PORTFOLIO);
        TabbedWindow w = windows().get(0);
        flush();
        double aapl = 0;
        // Sums every U1001 position in conid 1 so the expected AAPL row holds their total
        // quantity.
        for (BrokerServer.Position p : server.account("U1001").positions) {
            aapl += p.conid == 1 ? p.quantity : 0;
        }
        List<String> positions = rows(tableOf(w), 0, 2);
        assertTrue(positions.toString(), positions.contains("AAPL " + aapl));
        JTable summary = find(w, jtscomponents.table.sparse.SparseTableView.class);
        // Columns 0 and 1 of the summary view are the tag and its value with two decimals.
        assertTrue(rows(summary.getModel(), 0, 1).contains("NetLiquidation 250000.00"));
        // picking another account in the window's combo makes it the current one
        final javax.swing.JComboBox accounts = (javax.swing.JComboBox) find(w, app.portfolio.AccountSelectorPanel.class).getComponent(0);
        edt(new Runnable() {
            public void run() {
                accounts.setSelectedItem("U1002");
            }
        });
        // A fixed pause before flushing gives the account switch time to bring in the U1002 data.
        Thread.sleep(300);
        flush();
        assertTrue(rows(tableOf(w), 0, 2).toString(), rows(tableOf(w), 0, 2).contains("IBM 100.0"));
        assertFalse(rows(tableOf(w), 0, 2).contains("AAPL " + aapl));
        assertTrue(rows(summary.getModel(), 0, 1).contains("NetLiquidation 90000.00"));
        edt(new Runnable() {
            public void run() {
                // Selects U1001 again so later tests see the same current account.
                accounts.setSelectedItem("U1001");
            }
        });
    }

    @Test
    public void settingsButtonOpensTheActivityMonitorPageWhichFitsColumns() throws Exception {
        show(ActivityMonitorContentType.ORDERS);
        final TabbedWindow w = windows().get(0);
        edt(new Runnable() {
            public void run() {
                // The host's settings button opens the settings dialog on the activity monitor
                // page.
                tab(w).getHost().getSettingsButton().doClick();
            }
        });
        assertEquals(Tags.ACTIVITY_MONITOR.getName(), selectedSettingsPage());
        JTable table = tableIn(w);
        // Columns start fitted to the window; each click on the box toggles between fitted and no
        // auto resize.
        assertEquals(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS, table.getAutoResizeMode());
        AbstractButton fit = settingsBox(settingsDialog(), "Fit columns to window");
        click(fit);
        assertEquals(JTable.AUTO_RESIZE_OFF, table.getAutoResizeMode());
        click(fit);
        assertEquals(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS, table.getAutoResizeMode());
    }

    @Test
    public void listenersHearActivationAndContentChangesWhichResetTheIndicator() throws Exception {
        // Collects each content type the manager reports as activated, in order.
        final List<ActivityMonitorContentType> heard = new ArrayList<>();
        ActivityMonitorListener listener = new ActivityMonitorListener() {
            public void contentTypeActivated(ActivityMonitorContentType type) {
                heard.add(type);
            }
        };
        manager().addListener(listener);
        show(ActivityMonitorContentType.ORDERS);
        final TabbedWindow w = windows().get(0);
        edt(new Runnable() {
            public void run() {
                // Switching the content type counts as an activation of TRADES.
                tab(w).setContentType(ActivityMonitorContentType.TRADES);
            }
        });
        // the display activates the new window on its own time: let it settle before the indicator is marked
        for (int i = 0; i < 20 && !w.isActive(); i++) Thread.sleep(100);
        flush();
        final jclient.MainWindow[] main = new jclient.MainWindow[1];
        final jclient.ToolbarWindow before = ClientApp.getInstance().getMainFrame();
        edt(new Runnable() {
            public void run() {
                // A new main window is built and installed so its activity indicator can be found;
                // the previous main frame is put back at the end.
                main[0] = new jclient.MainWindow(ClientApp.getInstance(), new trader.common.ServiceRegistry());
                ClientApp.getInstance().setMainFrame(main[0]);
                main[0].buildLayout();
            }
        });
        ActivityIndicator indicator = find(main[0], ActivityIndicator.class);
        // After a refresh the indicator must show some text for the activity so far.
        ActivityIndicator.refresh();
        flush();
        assertFalse("".equals(indicator.getText()));
        // the window's own listeners hear it activated, as when the user brings it to the front
        edt(new Runnable() {
            public void run() {
                for (java.awt.event.WindowListener l : w.getWindowListeners()) {
                    // Calls each window listener directly with an activation event instead of
                    // waiting for the display to activate the window.
                    l.windowActivated(new WindowEvent(w, WindowEvent.WINDOW_ACTIVATED));
                }
            }
        });
        flush();
        manager().removeListener(listener);
        assertEquals("opened, switched, activated", java.util.Arrays.asList(ActivityMonitorContentType.ORDERS,
                ActivityMonitorContentType.TRADES, ActivityMonitorContentType.TRADES), heard);
        // Activating the window clears the indicator's text.
        assertEquals("", indicator.getText());
        // a second Trades window shares the first one's columns
        edt(new Runnable() {
            public void run() {
                ActivityMonitorActions.restoreWindow(ActivityMonitorContentType.TRADES);
            }
        });
        // assertSame checks identity: both Trades tables use one column model object.
        assertSame(tableIn(w).getColumnModel(), tableIn(windows().get(1)).getColumnModel());
        edt(new Runnable() {
            public void run() {
                // Disposes the temporary main window before the saved frame is restored.
                main[0].dispose();
            }
        });
        ClientApp.getInstance().setMainFrame(before);
    }
}
