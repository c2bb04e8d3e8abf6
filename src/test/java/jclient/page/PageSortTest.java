package jclient.page;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.OrderInfo;

import ji18n.messages.MessageBatch;

import org.junit.Test;

import standin.BrokerServer;

public class PageSortTest {
    @Test
    public void rowWhoseQuoteArrivesAfterTheSortMovesToItsPlace() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        ClientApp.start(BrokerServer.load("stubs/sample-data.xml"), new MessageBatch());
        final Page page = new Page(new PageId("Sorted", true));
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
        final int x = table.getTableHeader().getHeaderRect(2).x + 2;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        flush();
        assertEquals("S2", table.getValueAt(0, 0));
        assertEquals("S1", table.getValueAt(2, 0));

        final OrderInfo arriving = late;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                arriving.prices().setBid(1.0);
                arriving.fireQuoteChanged();
            }
        });
        flush();
        assertEquals("S1", table.getValueAt(0, 0));
    }

    private static void flush() throws Exception {
        for (int i = 0; i < 20; i++)
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
    }
}
