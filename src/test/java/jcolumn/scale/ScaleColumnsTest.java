/*
 * Tests the scale columns of the order table and the scale values sent from click-trader order
 * entry. row wraps a stub-server contract in an OrderRow whose order context buys 1000 on the
 * current account. Each test initialises its columns with the app before use, writes values
 * through storeValue or setValue, and reads them back through getValue or the order context's
 * settings. The stub server is loaded once, before any test runs.
 */
package jcolumn.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;
import jclient.OrderRow;

import jtable.basic.BasicTable;
import jtable.basic.MiscCellEditor;

import norrivio.attribs.scale.ScaleInitialComponentSize;

import norveza.ClickTraderWindow;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.BrokerServer;
import trader.common.TradeException;

public class ScaleColumnsTest {
    /**
     * A single table is passed as the table argument to every column call. JUnit creates a new
     * instance, and with it a new table, for each test.
     */
    private final BasicTable table = new BasicTable();

    @BeforeClass
    public static void server() throws Exception {
        BrokerServer.load("stubs/sample-data.xml");
    }

    private static OrderRow row(int conid) {
        OrderInfo info = new OrderInfo(ClientApp.getInstance().server().contract(conid), conid);
        OrderRow row = new OrderRow(info);
        row.setOrderContext(new OrderContext(info, new OrderCreator(ClientApp.getInstance().getCurrentAccount(), "BUY", 1000)));
        return row;
    }

    @Test
    public void scaleValuesAreEditedOnlyOnScaleOrdersAndStoredOnTheOrder() throws TradeException {
        OrderRow stock = row(1);
        ScaleInitComponentSizeColumn init = new ScaleInitComponentSizeColumn();
        ScaleIncrementColumn increment = new ScaleIncrementColumn();
        ScaleProfitOffsetColumn offset = new ScaleProfitOffsetColumn();
        init.init(ClientApp.getInstance(), null, 0);
        increment.init(ClientApp.getInstance(), null, 0);
        offset.init(ClientApp.getInstance(), null, 0);
        // Until the order context is marked as a scale order, the columns refuse edits and return
        // null.
        assertFalse(init.isEditable(table, stock));
        assertNull(offset.getValue(stock));

        stock.getOrderContext().setScaleOrder(true);
        assertTrue(init.isEditable(table, stock));
        assertTrue(offset.isEditable(table, stock));
        init.storeValue(table, stock, "200");
        increment.setValue(table, stock, "0.05");
        // A blank value after "0.05" leaves "0.05" stored, as the later assertion confirms.
        increment.setValue(table, stock, " ");
        // The initial size is kept as an integer setting keyed by the ScaleInitialComponentSize
        // class.
        assertEquals(200, stock.getOrderContext().getSettings().getIntSetting(ScaleInitialComponentSize.class));
        assertEquals("200", init.getValue(stock));
        assertEquals("0.05", increment.getValue(stock));
        assertSame(MiscCellEditor.SIZE_EDITOR, init.getCellEditor(table, stock));
        try {
            // A negative size throws TradeException with this message and leaves the stored 200
            // unchanged.
            init.storeValue(table, stock, "-5");
            fail();
        } catch (TradeException e) {
            assertEquals("Invalid scale component size", e.getMessage());
        }
        assertEquals("200", init.getValue(stock));

        OrderRow cash = row(20);
        cash.getOrderContext().setScaleOrder(true);
        // For contract 20, the shorthand "2.5K" is stored as 2500.
        init.storeValue(table, cash, "2.5K");
        assertEquals("2500", init.getValue(cash));
        ScaleSubsequentComponentSizeColumn sub = new ScaleSubsequentComponentSizeColumn();
        sub.init(ClientApp.getInstance(), null, 0);
        OrderRow option = row(11);
        option.getOrderContext().setScaleOrder(true);
        sub.storeValue(table, option, "3");
        assertEquals("3", sub.getValue(option));
        // For contract 11, the subsequent size column uses the market-rule editor rather than the
        // size editor.
        assertSame(MiscCellEditor.MARKET_RULE_EDITOR, sub.getCellEditor(table, option));
    }

    // Order entry sends a staged scale order's values under their keys; the report carries them
    // and the order shows them.
    @Test
    public void orderEntrySendsTheScaleValuesUnderTheirKeysAndShowsThem() throws Exception {
        // A one-element array lets the anonymous Runnable hand the opened window back to the test
        // thread.
        final ClickTraderWindow[] window = new ClickTraderWindow[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window[0] = ClickTraderWindow.open(ClientApp.getInstance().getSession().getOrderInfo(1));
            }
        });
        // The entry area is found by position: the split pane's bottom at content pane index 1,
        // with buttons first and the orders table inside the second child's scroll pane.
        JPanel entry = (JPanel) ((JSplitPane) window[0].getContentPane().getComponent(1)).getBottomComponent();
        JPanel buttons = (JPanel) entry.getComponent(0);
        JTable orders = (JTable) ((JScrollPane) entry.getComponent(1)).getViewport().getView();
        ((JButton) buttons.getComponent(0)).doClick();
        // The test treats the table's selected row after the first button's click as the staged
        // order.
        int row = orders.getSelectedRow();
        // Columns 4, 5, 6 and 8 are set by position before the fourth button sends the order.
        orders.setValueAt(true, row, 4);
        orders.setValueAt("0.5", row, 5);
        orders.setValueAt("200", row, 6);
        orders.setValueAt("0.5", row, 8);
        ((JButton) buttons.getComponent(3)).doClick();
        // After sending, the order manager holds an order for contract 1, and the test takes the
        // first one.
        OrderContext sent = (OrderContext) ClientApp.getInstance().orderManager().getOrders(1).iterator().next();
        // The server order's parameters carry the three values under their keys, and column 9
        // shows the same pairs separated by spaces.
        assertEquals("{6871=0.5, 6872=200, TR=0.5}", ClientApp.getInstance().getOrderRegistry().get(sent.getOrderId()).getServerOrder().parameters.toString());
        assertEquals("6871=0.5 6872=200 TR=0.5", orders.getValueAt(row, 9));
    }
}
