package jtable.row;

import static org.junit.Assert.*;

import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.portfolio.VolatilityColumn;
import ji18n.messages.MessageBatch;
import jclient.ClientApp;
import jclient.OrderInfo;
import jclient.OrderRow;
import jcolumn.Column;
import jcolumn.Layout;
import jtable.active.ActiveTable;
import standin.BrokerServer;

public class SectionRowTest {
    static class Row extends OrderRow {
        final String name;
        final Object volume;
        int refreshed;
        Row(String name, Object volume) { this.name = name; this.volume = volume; }
        public void refresh() { refreshed++; }
    }

    final Layout layout = new Layout();
    final Row aapl = new Row("AAPL", 100), msft = new Row("MSFT", 200.5), ibm = new Row("IBM", null), es = new Row("ES", 7);

    SectionRow page() {
        layout.addColumn(new Column(1, "Symbol") { public Object getValue(OrderRow r) { return ((Row) r).name; } });
        layout.addColumn(new Column(2, "Volume") { public Object getValue(OrderRow r) { return ((Row) r).volume; } });
        SectionRow page = new SectionRow(layout);
        page.addRow(aapl, "STK");
        page.addRow(msft, "STK");
        page.addRow(ibm, "STK");
        page.addRow(es, "FUT");
        return page;
    }

    static String text(ActiveTable t, int row, int col) {
        return ((JLabel) t.prepareRenderer(t.getCellRenderer(row, col), row, col)).getText();
    }

    @Test
    public void sectionExpandsAndCollapsesWithTreeLinesAndSums() {
        SectionRow page = page();
        ActiveTable table = new ActiveTable(page);
        assertEquals(6, table.getRowCount());
        assertEquals("- STK (3)", text(table, 0, 0));
        assertEquals("| AAPL", text(table, 1, 0));
        assertEquals("L IBM", text(table, 3, 0));
        assertEquals("300.5", text(table, 0, 1));
        assertEquals("200.5", text(table, 2, 1));
        page.toggle(0);
        assertEquals(3, table.getRowCount());
        assertEquals("+ STK (3)", text(table, 0, 0));
        assertEquals("300.5", text(table, 0, 1));
        assertEquals("L ES", text(table, 2, 0));
        page.collapseAll();
        assertEquals(2, table.getRowCount());
        page.expandAll();
        assertEquals(6, table.getRowCount());
    }

    @Test
    public void columnGroupsFollowTheLayoutWhileTheSectionIsExpanded() {
        SectionRow page = page();
        assertFalse(aapl.isShown(OrderRow.Group.VOLATILITY));
        Column vol = new VolatilityColumn();
        layout.addColumn(vol);
        assertTrue(aapl.isShown(OrderRow.Group.VOLATILITY));
        Row late = new Row("LATE", 1);
        page.addRow(late, "STK");
        assertTrue(late.isShown(OrderRow.Group.VOLATILITY));
        page.collapseAll();
        assertFalse(es.isShown(OrderRow.Group.VOLATILITY));
        page.expandAll();
        layout.removeColumn(vol);
        assertFalse(es.isShown(OrderRow.Group.VOLATILITY));
    }

    @Test
    public void shownRowsStartTheirMarketDataAndReadTheServerUntilHidden() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        BrokerServer server = BrokerServer.load("stubs/sample-data.xml");
        ClientApp.start(server, new MessageBatch());
        BrokerServer.Quote quote = server.quote(server.contracts().get(0).conid);
        OrderInfo info = ClientApp.getInstance().getSession().getOrderInfo(quote.conid);
        layout.addColumn(new Column(1, "Symbol") { public Object getValue(OrderRow r) { return r.getInfo().getSymbol(); } });
        layout.addColumn(new Column(2, "Last") { public Object getValue(OrderRow r) { return r.getInfo().prices().last(); } });
        SectionRow page = new SectionRow(layout);
        page.addRow(new OrderRow(info), info.getSecType());
        final ActiveTable table = new ActiveTable(page);
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { frame.add(new JScrollPane(table)); frame.pack(); frame.setVisible(true); }
        });
        assertTrue(info.marketData().isSubscribed());
        quote.last = 123.25;
        page.refresh();
        assertEquals("123.25", text(table, 1, 1));
        SwingUtilities.invokeAndWait(frame::dispose);
        quote.last = 124;
        page.refresh();
        assertEquals("123.25", text(table, 1, 1));
    }

    @Test
    public void scrollingRefreshesTheShownRowsAfterAboutASecond() throws Exception {
        SectionRow page = page();
        for (int i = 0; i < 60; i++) {
            page.addRow(new Row("R" + i, i), "OPT");
        }
        ActiveTable table = new ActiveTable(page);
        JScrollPane pane = new JScrollPane(table);
        pane.setSize(300, 100);
        pane.doLayout();
        pane.getViewport().doLayout();
        javax.swing.SwingUtilities.invokeAndWait(() -> pane.getVerticalScrollBar().getModel().setRangeProperties(40, 10, 0, 400, false));
        Thread.sleep(400);
        assertEquals(0, aapl.refreshed);
        Thread.sleep(1600);
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, aapl.refreshed);
    }
}
