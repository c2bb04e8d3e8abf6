package jtable.row;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Files;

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
    private Pages pages;
    private JScrollPane pane;
    private ActiveTable table;

    @Before
    public void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        ClientApp.start(BrokerServer.load("stubs/sample-data.xml"), new MessageBatch());
        pages = ClientApp.getInstance().pages();
        pane = (JScrollPane) pages.getComponentAt(pages.indexOfTab("By Type"));
        table = (ActiveTable) pane.getViewport().getView();
    }

    private String text(int row, int col) {
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, col), row, col)).getText();
    }

    private void click(int row) throws Exception {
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
        new ColumnsMenu(pages.page(pages.current())).getItem(11).doClick();
        assertEquals("Implied Vol", table.getColumnName(7));
        assertEquals("27.0%", text(7, 7));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pages.addToCurrent(Pages.rowFor(12));
            }
        });
        assertEquals("26.0%", text(11, 7));
    }
}
