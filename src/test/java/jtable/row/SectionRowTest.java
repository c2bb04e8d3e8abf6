/*
 * Tests the sectioned table on the By Type tab. start gives each test a temp home, loads the stub
 * server, starts ClientApp and digs the ActiveTable out of the tab's scroll pane. The server is
 * kept in a field so tests can change quotes. text reads rendered cell text, and click dispatches
 * a mouse click one pixel inside a row's first cell.
 */
package jtable.row;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import ji18n.messages.MessageBatch;
import jclient.ClientApp;
import jclient.ColumnsMenu;
import jclient.page.Pages;
import jtable.active.ActiveTable;
import standin.BrokerServer;

public class SectionRowTest {
    private BrokerServer server;
    private Pages pages;
    private JScrollPane pane;
    private ActiveTable table;

    @Before
    public void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        server = BrokerServer.load("stubs/sample-data.xml");
        ClientApp.start(server, new MessageBatch());
        pages = ClientApp.getInstance().pages();
        pane = (JScrollPane) pages.getComponentAt(pages.indexOfTab("By Type"));
        table = (ActiveTable) pane.getViewport().getView();
    }

    private String text(int row, int col) {
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, col), row, col)).getText();
    }

    private void click(int row) throws Exception {
        // Uses the first column's rectangle including spacing, because a click in a section's
        // first cell is what toggles it.
        final Rectangle r = table.getCellRect(row, 0, true);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 1, r.y + 1, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    // A click in a section's first cell collapses or expands it; its sum still counts the hidden rows.
    @Test
    public void clickOnASectionCollapsesAndExpandsIt() throws Exception {
        assertEquals(15, table.getRowCount());
        click(0);
        // Collapsing STK hides its 5 rows, taking 15 rows down to 10. The section row remains with
        // a + sign, and its sum is unchanged.
        assertEquals(10, table.getRowCount());
        assertEquals("+ STK (5)", text(0, 0));
        assertEquals("1,238.5", text(0, 2));
        assertEquals("- OPT (4)", text(1, 0));
        click(0);
        assertEquals(15, table.getRowCount());
    }

    // The volatility column added to the page shows its values in By Type, on a row added later too.
    @Test
    public void volatilityColumnAddedToThePageShowsOnItsRows() throws Exception {
        // Item 11 of the columns menu adds Implied Vol, which appears at By Type column 7.
        new ColumnsMenu(pages.page(pages.current())).getItem(11).doClick();
        assertEquals("Implied Vol", table.getColumnName(7));
        assertEquals("27.0%", text(7, 7));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pages.addToCurrent(Pages.rowFor(12));
            }
        });
        // The row added later for contract 12 lands at table row 11 and shows its own volatility.
        assertEquals("26.0%", text(11, 7));
    }

    // A shown table of the page's rows re-reads the server about a second after its scroll bar moves.
    @Test
    public void shownRowsReadTheServerAboutASecondAfterAScroll() throws Exception {
        // A separate sectioned model over the current page's layout, holding one STK row for
        // contract 1, is shown in its own frame.
        final SectionRow rows = new SectionRow(pages.page(pages.current()).getLayout());
        rows.addRow(new jclient.OrderRow(Pages.rowFor(1)), "STK");
        final ActiveTable shown = new ActiveTable(rows);
        final JScrollPane scroll = new JScrollPane(shown);
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.add(scroll);
                frame.pack();
                frame.setVisible(true);
            }
        });
        // The server's last price changes before the scroll, so only a re-read can bring 190 into
        // the row.
        server.quote(1).last = 190;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The scroll bar moves to value 40 with extent 10 in a range of 0 to 400, which
                // counts as a scroll.
                scroll.getVerticalScrollBar().getModel().setRangeProperties(40, 10, 0, 400, false);
            }
        });
        Thread.sleep(400);
        // At 400 ms after the scroll, the row still holds its earlier last price, 185.12. By about
        // 2 s, it holds 190.
        assertEquals(185.12, Pages.rowFor(1).prices().last(), 0);
        Thread.sleep(1600);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.dispose();
            }
        });
        assertEquals(190, Pages.rowFor(1).prices().last(), 0);
    }
}
