package norveza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.OrderContext;
import jclient.OrderInfo;

import norveza.columns.ClickTraderPriceColumn;

import org.junit.Test;

import standin.BrokerServer;

public class ClickTraderWindowTest {
    // The renderer is read on the event thread, so that a repaint does not change it meanwhile.
    private static JLabel cell(final ClickTraderTable table, final int row, final int column) throws Exception {
        // Only the text and colours are copied into a fresh label, so the caller gets values fixed
        // at that moment rather than the live renderer component.
        final JLabel copy = new JLabel();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // prepareRenderer gives the component as the table would paint it for this row and
                // column; the cast assumes every ladder cell renders as a JLabel.
                JLabel c = (JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column);
                copy.setText(c.getText());
                copy.setBackground(c.getBackground());
                copy.setForeground(c.getForeground());
            }
        });
        return copy;
    }

    /**
     * Depth-first search of nested containers for the first check box whose text equals the given
     * text; it returns null when there is none, so a missing box makes the caller fail with a
     * NullPointerException.
     */
    private static JCheckBox box(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            if (c instanceof JCheckBox && text.equals(((JCheckBox) c).getText()))
                return (JCheckBox) c;
            JCheckBox found = c instanceof Container ? box((Container) c, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    // A ladder opened while the ladders are in view-only mode shows its View only box ticked.
    @Test
    public void aNewLadderShowsTheSharedViewOnlyMode() throws Exception {
        final BrokerServer server = BrokerServer.load("stubs/sample-data.xml");
        final ClickTraderConfig config = ClientApp.getInstance().getConfigManager().getConfig().getClickTraderConfig();
        // The status is set before the window opens, so the new ladder must take it from the
        // shared config when it is created.
        config.setStatus(ClickTraderStatus.VIEW_ONLY);
        final ClickTraderWindow[] window = new ClickTraderWindow[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The one-element array carries the window out of the anonymous Runnable, which
                // can only capture final locals.
                window[0] = ClickTraderWindow.open(new OrderInfo(server.contract(3), 3));
            }
        });
        try {
            assertTrue(box(window[0].getContentPane(), "View only").isSelected());
        } finally {
            // The config is shared by every test, so trading mode is restored even when the
            // assertion fails.
            config.setStatus(ClickTraderStatus.TRADING);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    window[0].dispose();
                }
            });
        }
    }

    /**
     * Checks the bid row's price, size and colours, a colour change made through the window's
     * layout, and that one click on a size cell sends a buy limit order at that row's price.
     */
    @Test
    public void singleClickOnABidSizePlacesAnOrderAtThatPrice() throws Exception {
        final BrokerServer server = BrokerServer.load("stubs/sample-data.xml");
        final ClickTraderWindow[] window = new ClickTraderWindow[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window[0] = ClickTraderWindow.open(new OrderInfo(server.contract(1), 1));
            }
        });
        final ClickTraderTable table = window[0].table();
        int bid = -1;
        // The loop keeps the last row flagged as bid; if no row is flagged, bid stays -1 and the
        // cell lookups below fail.
        for (int i = 0; i < table.getRowCount(); i++)
            if (((LadderRow) table.rows().get(i)).isBid()) bid = i;
        // Column 1 holds the price and column 0 the bid size, as the next assertions show.
        assertEquals("185.10", cell(table, bid, 1).getText());
        for (int i = 0; i < table.getRowCount(); i++) {
            double price = ((LadderRow) table.rows().get(i)).price();
            // Each price must equal itself rounded to two decimals with zero tolerance, so no
            // level may carry a fractional cent.
            assertEquals("every level is on the cent tick", Math.rint(price * 100) / 100, price, 0);
        }
        assertEquals("300", cell(table, bid, 0).getText());
        assertEquals(ClickTraderTable.BID_BG, cell(table, bid, 1).getBackground());
        // This picks an even row one or two rows after the bid row: bid 7 gives 7 + 2 - 1 = 8, and
        // bid 6 gives 6 + 2 - 0 = 8.
        int even = bid + 2 - bid % 2;
        assertEquals(ClickTraderTable.BID_SIZE_BG, cell(table, even, 0).getBackground());
        assertEquals(ClickTraderTable.BID_FG, cell(table, even, 0).getForeground());
        // The colour is changed through the window's own layout, and the next read must show it on
        // the bid price cell.
        window[0].config().layout().setColor(new ClickTraderPriceColumn().getColorEntity(), "BidColorBg", Color.ORANGE);
        assertEquals("a colour set in the ladder's settings", Color.ORANGE, cell(table, bid, 1).getBackground());

        // Single-click trading is turned on so that one click, rather than a double click, places
        // the order.
        window[0].config().setSingleClickTrading(true);
        // Five rows after the bid row lies 185.10 - 5 × 0.01 = 185.05, the limit price asserted
        // below.
        final Rectangle r = table.getCellRect(bid + 5, 0, true);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The click lands 2 pixels inside the cell's top-left corner, with a click count
                // of 1 and button 1, and is dispatched on the event thread.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
            }
        });
        LadderRow row = (LadderRow) table.rows().get(bid + 5);
        // The order is reached through the clicked row, so the row must keep a reference to what
        // it placed.
        OrderContext placed = row.order().orderRef();
        assertTrue(placed.isTransmitted());
        assertEquals("BUY", placed.getCreator().getSide());
        assertEquals(185.05, placed.getCreator().getLimitPrice(), 1e-9);
        assertTrue(row.hasPendingOrder());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window[0].dispose();
            }
        });
    }

    // A combo's prices may be negative: its ask row is coloured and a click on its ask size sells there.
    @Test
    public void comboLadderColoursAndTradesAtANegativeAsk() throws Exception {
        BrokerServer server = BrokerServer.load("stubs/sample-data.xml");
        // The quote of contract 100 is overwritten before the window opens, so the ladder is built
        // around negative prices.
        server.quote(100).bid = -3.40;
        server.quote(100).ask = -3.30;
        server.quote(100).last = -3.35;
        final OrderInfo info = new OrderInfo(server.contract(100), 100);
        final ClickTraderWindow[] window = new ClickTraderWindow[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window[0] = ClickTraderWindow.open(info);
            }
        });
        final ClickTraderTable table = window[0].table();
        int ask = -1;
        for (int i = 0; i < table.getRowCount(); i++)
            if (((LadderRow) table.rows().get(i)).isAsk()) ask = i;
        assertEquals("-3.30", cell(table, ask, 1).getText());
        assertEquals(ClickTraderTable.ASK_BG, cell(table, ask, 1).getBackground());
        window[0].config().setSingleClickTrading(true);
        // Column 2 is the ask size; clicking there is expected to sell at the ask row's price of
        // -3.30.
        final Rectangle r = table.getCellRect(ask, 2, true);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
                // The window is disposed in the same event-thread task as the click, so the row
                // and its order are read after the window has closed.
                window[0].dispose();
            }
        });
        OrderContext placed = ((LadderRow) table.rows().get(ask)).order().orderRef();
        assertTrue(placed.isTransmitted());
        assertEquals(-3.30, placed.getCreator().getLimitPrice(), 1e-9);
    }
}
