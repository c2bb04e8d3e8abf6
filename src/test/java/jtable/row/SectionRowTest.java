package jtable.row;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.junit.Test;

import app.portfolio.VolatilityColumn;
import jclient.OrderRow;
import jcolumn.Column;
import jcolumn.Layout;
import jtable.active.ActiveTable;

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

    SectionRow page(List<String> seen) {
        layout.addColumn(new Column(1, "Symbol") { public Object getValue(OrderRow r) { return ((Row) r).name; } });
        layout.addColumn(new Column(2, "Volume") { public Object getValue(OrderRow r) { return ((Row) r).volume; } });
        SectionRow page = new SectionRow(layout) {
            public void visitAdd() { seen.add("add"); super.visitAdd(); }
            public void visitChange() { seen.add("change"); super.visitChange(); }
            public void visitClear() { seen.add("clear"); super.visitClear(); }
            public void visitCollapse() { seen.add("collapse"); super.visitCollapse(); }
            public void visitExpand() { seen.add("expand"); super.visitExpand(); }
            public void visitFilter() { seen.add("filter"); super.visitFilter(); }
            public void visitMove() { seen.add("move"); super.visitMove(); }
            public void visitRemove() { seen.add("remove"); super.visitRemove(); }
            public void visitSort() { seen.add("sort"); super.visitSort(); }
        };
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
    public void sectionExpandsAndCollapsesWithTreeLinesSumsAndSelection() {
        SectionRow page = page(new ArrayList<>());
        ActiveTable table = new ActiveTable(page);
        assertEquals(6, table.getRowCount());
        assertEquals("- STK (3)", text(table, 0, 0));
        assertEquals("| AAPL", text(table, 1, 0));
        assertEquals("L IBM", text(table, 3, 0));
        assertEquals("300.5", text(table, 0, 1));
        assertEquals("200.5", text(table, 2, 1));
        table.changeSelection(2, 1, false, false);
        assertSame(msft, page.getRowSelector().getSelectedRow());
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
        SectionRow page = page(new ArrayList<>());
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
    public void rowVisitorsAndChangeKindsReachTheirVisitors() {
        List<String> seen = new ArrayList<>();
        SectionRow page = page(seen);
        page.activate();
        assertTrue(aapl.isActive());
        page.deactivate();
        assertFalse(aapl.isActive());
        page.refresh();
        assertEquals(1, es.refreshed);
        page.toggle(4);
        page.toggle(4);
        page.moveRow(es, "STK");
        page.sortRows((a, b) -> ((Row) b).name.compareTo(((Row) a).name));
        assertSame(msft, page.getRow(1));
        page.setFilter(r -> r != ibm);
        assertFalse(page.rows().contains(ibm));
        page.removeRow(es);
        page.clear();
        assertEquals(List.of("add", "add", "add", "add", "change", "collapse", "expand", "move", "sort",
            "filter", "remove", "clear"), seen);
    }

    @Test
    public void scrollingRefreshesTheShownRowsAfterAboutASecond() throws Exception {
        SectionRow page = page(new ArrayList<>());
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
