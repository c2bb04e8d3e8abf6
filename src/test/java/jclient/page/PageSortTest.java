/*
 * Tests sorting a Page's table by header clicks, on a ClientApp started over the stub server with
 * a temp home directory. Each test builds its own page of synthetic contracts, sorts it with
 * click, and reads cells and header icons back. click dispatches a header mouse event on the event
 * thread and then drains the queue. icon renders a header cell to read its sort arrow.
 */
package jclient.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;
import java.nio.file.Files;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.OrderInfo;

import ji18n.messages.MessageBatch;

import org.junit.Test;

import standin.BrokerServer;
import trader.common.IconRegistry;

public class PageSortTest {
    // A header click sorts the page's 120 rows by the column, all of them although the sort hands
    // them over fifty at a time; the arrows mark the primary and the secondary column, and a
    // second click on a column reverses its order.
    @Test
    public void headerClicksSortAllRowsWithArrowsForPrimaryAndSecondaryColumn() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        ClientApp.start(BrokerServer.load("stubs/sample-data.xml"), new MessageBatch());
        Page page = new Page(new PageId("Sorted", true));
        for (int i = 0; i < 120; i++) {
            BrokerServer.Contract c = new BrokerServer.Contract();
            c.conid = 1000 + i;
            // Symbols cycle through R0, R1 and R2, giving 40 rows each. Once sorted by symbol, R1
            // therefore starts at row 40.
            c.symbol = "R" + (i % 3);
            OrderInfo info = new OrderInfo(c, c.conid);
            // 37 and 120 share no factor, so i*37 mod 120 hits each of 0..119 once. The bids are
            // therefore 1..120 shuffled; for example, i=1 gives 38 and i=4 gives 29. A sort by bid
            // must read exactly 1..120.
            info.prices().setBid(1 + (i * 37) % 120);
            info.fireQuoteChanged();
            page.addRow(info);
        }
        JTable table = page.table();
        click(table, 2);
        for (int i = 0; i < 120; i++)
            assertEquals(i + 1, Double.parseDouble(table.getValueAt(i, 2).toString()), 0);
        assertSame(IconRegistry.PRIMARY_UP, icon(table, 2));
        assertNull(icon(table, 0));

        click(table, 0);
        assertSame(IconRegistry.PRIMARY_UP, icon(table, 0));
        assertSame(IconRegistry.SECONDARY_UP, icon(table, 2));
        assertEquals("R0", table.getValueAt(0, 0));
        // Bid became the secondary key. R0 rows are those where i is a multiple of 3, and i=0 has
        // the lowest bid, 1.
        assertEquals("rows of one symbol stay in bid order", 1, Double.parseDouble(table.getValueAt(0, 2).toString()), 0);
        assertEquals("R1", table.getValueAt(40, 0));

        // A second click on the same column reverses it, so R2 comes first and R0 ends at row 119.
        click(table, 0);
        assertSame(IconRegistry.PRIMARY_DOWN, icon(table, 0));
        assertEquals("R2", table.getValueAt(0, 0));
        assertEquals("R0", table.getValueAt(119, 0));
    }

    private static void click(final JTable table, int column) throws Exception {
        // Aims two pixels inside the column's left header edge, at y=5, so the click lands on that
        // column.
        final int x = table.getTableHeader().getHeaderRect(column).x + 2;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        flush();
    }

    private static Icon icon(JTable table, int column) {
        // Row -1 renders a header cell. The value "x" is a placeholder, because only the icon is
        // read.
        return ((JLabel) table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table, "x", false, false, -1, column)).getIcon();
    }

    @Test
    public void rowWhoseQuoteArrivesAfterTheSortMovesToItsPlace() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        ClientApp.start(BrokerServer.load("stubs/sample-data.xml"), new MessageBatch());
        final Page page = new Page(new PageId("Sorted", true));
        // Double.MAX_VALUE marks the row that gets no bid before the sort. That row, S1, is kept
        // as late instead.
        double[] bids = {2.5, Double.MAX_VALUE, 1.5};
        OrderInfo late = null;
        for (int i = 0; i < bids.length; i++) {
            BrokerServer.Contract c = new BrokerServer.Contract();
            c.conid = i + 1;
            c.symbol = "S" + i;
            OrderInfo info = new OrderInfo(c, c.conid);
            if (bids[i] != Double.MAX_VALUE) {
                info.prices().setBid(bids[i]);
                info.fireQuoteChanged();
            } else {
                late = info;
            }
            page.addRow(info);
        }
        final JTable table = page.table();
        click(table, 2);
        assertEquals("S2", table.getValueAt(0, 0));
        // With no bid yet, S1 sorts last, and S2 at 1.5 comes first.
        assertEquals("S1", table.getValueAt(2, 0));

        final OrderInfo arriving = late;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A bid of 1.0 is below every other bid, so the row must move to the top once the
                // quote fires.
                arriving.prices().setBid(1.0);
                arriving.fireQuoteChanged();
            }
        });
        flush();
        assertEquals("S1", table.getValueAt(0, 0));
    }

    private static void flush() throws Exception {
        // Twenty empty round-trips instead of one, so tasks that earlier tasks post also get to
        // run before the assertions.
        for (int i = 0; i < 20; i++)
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
    }
}
