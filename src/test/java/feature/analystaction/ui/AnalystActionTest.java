/*
 * Exercises the analyst-action tool window against the sample data loaded into BrokerServer, with
 * the client's entitlements replaced so that the static paidNews flag decides whether paid news is
 * held. Each window test goes through open, which loads the server's XML into the shared
 * AnalystActionModel and sets a query before the tool opens, so the tests share that model's
 * state. The helpers walk the Swing tree depth-first to find ticker panels and lists, and read
 * symbols straight from a list model. The last test withdraws paid news and sets the flag back to
 * true at its end.
 */
package feature.analystaction.ui;

import static org.junit.Assert.*;

import feature.analystaction.AnalystActionPeriod;
import feature.analystaction.AnalystActionQuery;
import feature.analystaction.AnalystActionRegion;
import feature.analystaction.ShowAnalystActionToolAction;
import feature.analystaction.data.AnalystActionModel;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.Entitlements;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.BrokerServer;

public class AnalystActionTest {

    /** Whether the client holds paid news: the test sets it, the stand-in never grants it. */
    static boolean paidNews = true;

    @BeforeClass
    public static void load() throws Exception {
        BrokerServer.load("stubs/sample-data.xml");
        // The client keeps its parts in a private map keyed by class. Reflection puts an
        // Entitlements there whose answer is read from paidNews on every call, so a test can later
        // withdraw paid news by flipping the flag and calling update.
        Field parts = ClientApp.class.getDeclaredField("m_parts");
        parts.setAccessible(true);
        ((Map) parts.get(ClientApp.getInstance())).put(Entitlements.class, new Entitlements() {
            public boolean isEntitled(String name) {
                // Any name other than PAID_NEWS is refused, whatever the flag says.
                return "PAID_NEWS".equals(name) && paidNews;
            }
        });
    }

    /**
     * Pre-order walk: a match is added and its children are still searched, so nested matches are
     * found too. Parents come before children, and children follow getComponents order; the panel
     * indexes used in the tests rely on that order.
     */
    static void collect(Component c, Class type, List found) {
        if (type.isInstance(c)) {
            found.add(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, type, found);
            }
        }
    }

    static List<String> symbols(TickerListPanel panel) {
        List found = new ArrayList();
        collect(panel, JList.class, found);
        // Takes the first JList inside the panel and casts each element to String, so a panel
        // without a list, or with non-String elements, throws instead of returning.
        ListModel model = ((JList) found.get(0)).getModel();
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < model.getSize(); i++) {
            result.add((String) model.getElementAt(i));
        }
        return result;
    }

    static List<TickerListPanel> tickers(Component root) {
        List found = new ArrayList();
        collect(root, TickerListPanel.class, found);
        return found;
    }

    /** Opens the tool as its menu item does, on the server's analyst actions of the period. */
    static AnalystActionWindow open(AnalystActionPeriod period) throws Exception {
        AnalystActionModel model = AnalystActionModel.get();
        // The XML is set before the query so that the query filters the fresh data.
        model.setXml(ClientApp.getInstance().server().analystActionsXml());
        model.setQuery(new AnalystActionQuery(AnalystActionRegion.ALL, period), false);
        return ShowAnalystActionToolAction.open();
    }

    // Six period panels list today's tickers per kind, all with one column width.
    @Test
    public void windowFillsSixPanelsWithOneColumnWidth() throws Exception {
        AnalystActionWindow window = open(AnalystActionPeriod.TODAY);
        List<TickerListPanel> panels = tickers(window.getContentPane());
        // Indexes below count panels in walk order: panel 0 shows AAPL and MSFT for today, panel 1
        // shows SAP, and panel 3 shows AAPL and SAP.
        assertEquals(6, panels.size());
        assertEquals(Arrays.asList("AAPL", "MSFT"), symbols(panels.get(0)));
        assertEquals(Arrays.asList("SAP"), symbols(panels.get(1)));
        assertEquals(Arrays.asList("AAPL", "SAP"), symbols(panels.get(3)));
        List lists = new ArrayList();
        collect(window.getContentPane(), JList.class, lists);
        // The first list's fixed cell width must equal the measured width of "WWWW", and the loop
        // then checks that the first six lists share it. This assumes the tree holds at least six
        // JLists.
        int width = ((JList) lists.get(0)).getFixedCellWidth();
        assertEquals(SwingUtils.measureTextWidth("WWWW"), width);
        for (int i = 0; i < 6; i++) {
            assertEquals(width, ((JList) lists.get(i)).getFixedCellWidth());
        }
        window.dispose();
    }

    // Choosing a period queries the model and stores it; the panels follow.
    @Test
    public void periodChoiceQueriesTheModel() throws Exception {
        AnalystActionWindow window = open(AnalystActionPeriod.TODAY);
        List<TickerListPanel> panels = tickers(window.getContentPane());
        PeriodComboBox combo = AnalystActionToolPanel.periodComboOf(window.getToolPanel());
        // The selection takes effect synchronously: the model query, the stored preference and the
        // panel contents are checked right away, with no event-queue flush.
        combo.setSelectedItem(AnalystActionPeriod.YESTERDAY);
        AnalystActionModel model = (AnalystActionModel) ((feature.analystaction.AnalystActionTab) window.getRootComponent()).getModel();
        assertEquals(AnalystActionPeriod.YESTERDAY, model.getQuery().getPeriod());
        assertEquals(AnalystActionPeriod.YESTERDAY, ClientApp.getInstance().services().analystActionPreferences().getQuery().getPeriod());
        assertEquals(Arrays.asList("IBM"), symbols(panels.get(0)));
        assertEquals(Arrays.asList("AAPL"), symbols(panels.get(1)));
        // Narrowing the region to EUROPE for today empties panel 0 and leaves SAP in panel 1.
        window.getToolPanel().setSelection(new AnalystActionQuery(AnalystActionRegion.EUROPE, AnalystActionPeriod.TODAY));
        assertEquals(Arrays.asList(), symbols(panels.get(0)));
        assertEquals(Arrays.asList("SAP"), symbols(panels.get(1)));
        window.dispose();
    }

    @Test
    public void periodIsFormattedWithPrefixOrWeekday() {
        String day = new SimpleDateFormat("MMM dd").format(AnalystActionPeriod.TODAY.getDate());
        assertEquals("Today, " + day, PeriodCellRenderer.formatPeriod(AnalystActionPeriod.TODAY));
        String weekday = new SimpleDateFormat("EEEEEE, MMM dd").format(AnalystActionPeriod.TWO_DAYS_AGO.getDate());
        assertEquals(weekday, PeriodCellRenderer.formatPeriod(AnalystActionPeriod.TWO_DAYS_AGO));
        assertEquals("", PeriodCellRenderer.formatPeriod(null));
    }

    // The list groups actions under region headers in region order; new XML is a model event
    // that refreshes the panels; the window closes when paid news is withdrawn, and the tool then
    // opens no window.
    @Test
    public void listGroupsByRegionAndWindowClosesWithoutPaidNews() throws Exception {
        AnalystActionWindow window = open(AnalystActionPeriod.YESTERDAY);
        AnalystActionModel model = (AnalystActionModel) ((feature.analystaction.AnalystActionTab) window.getRootComponent()).getModel();
        List lists = new ArrayList();
        collect(window.getContentPane(), AnalystActionList.class, lists);
        ListModel entries = ((AnalystActionList) lists.get(0)).getModel();
        // The eight entries mix region headers and indented action rows: "NORTH AMERICA" at 0, an
        // MSFT row at 4 starting with three spaces, and "EUROPE" at 5.
        assertEquals(8, entries.getSize());
        assertEquals("NORTH AMERICA", entries.getElementAt(0).toString());
        assertTrue(entries.getElementAt(4).toString().startsWith("   MSFT"));
        assertEquals("EUROPE", entries.getElementAt(5).toString());
        // New XML with one ASIA action leaves two entries, a header and its row, and panel 0 now
        // shows IBM, without the query being set again.
        model.setXml("<analystActions><action period=\"YESTERDAY\" region=\"ASIA\" kind=\"UPGRADE\" conid=\"3\" broker=\"B\" from=\"Hold\" to=\"Buy\"/></analystActions>");
        assertEquals(2, entries.getSize());
        assertEquals(Arrays.asList("IBM"), symbols(tickers(window.getContentPane()).get(0)));
        paidNews = false;
        ClientApp.getInstance().getEntitlements().update();
        // invokeAndWait with an empty task returns only after every event queued before it has
        // run, so the window close caused by the entitlement update has happened before
        // isDisplayable is checked.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertFalse(window.isDisplayable());
        // With paid news withheld, open returns null instead of a window.
        assertNull(ShowAnalystActionToolAction.open());
        paidNews = true;
    }
}
