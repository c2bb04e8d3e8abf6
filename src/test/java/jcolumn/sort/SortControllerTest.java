package jcolumn.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jclient.OrderRow;

import org.junit.Test;

import trader.common.IconRegistry;

public class SortControllerTest {
    private static void click(JTable table, int column) throws Exception {
        final SortableHeader header = (SortableHeader) table.getTableHeader();
        final int x = header.getHeaderRect(column).x + 2;
        SwingUtilities.invokeAndWait(() -> header.dispatchEvent(
                new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1)));
        for (int i = 0; i < 20; i++)
            SwingUtilities.invokeAndWait(() -> { });
    }

    private static Icon icon(JTable table, int column) {
        return ((JLabel) table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table, "x", false, false, -1, column)).getIcon();
    }

    @Test
    public void headerClicksSortPageByPageWithArrows() throws Exception {
        Object[][] rows = new Object[120][];
        for (int i = 0; i < rows.length; i++)
            rows[i] = new Object[] {"R" + (i % 3), String.valueOf((i * 37) % 120)};
        JTable table = new JTable(new DefaultTableModel(rows, new Object[] {"Symbol", "Bid"}));
        SortController.install(table);

        click(table, 1);
        for (int i = 0; i < 120; i++)
            assertEquals(String.valueOf(i), table.getValueAt(i, 1));
        assertSame(IconRegistry.PRIMARY_UP, icon(table, 1));
        assertEquals(null, icon(table, 0));

        click(table, 0);
        assertSame(IconRegistry.PRIMARY_UP, icon(table, 0));
        assertSame(IconRegistry.SECONDARY_UP, icon(table, 1));
        assertEquals("R0", table.getValueAt(0, 0));
        assertEquals("0", table.getValueAt(0, 1));
        assertEquals("R1", table.getValueAt(40, 0));

        click(table, 0);
        assertSame(IconRegistry.PRIMARY_DOWN, icon(table, 0));
        assertEquals("R2", table.getValueAt(0, 0));
        assertEquals("R0", table.getValueAt(119, 0));
    }

    @Test
    public void comparatorsOrderNullRowsAndDirections() {
        final Map<OrderRow, Double> values = new IdentityHashMap<>();
        final Map<OrderRow, String> names = new IdentityHashMap<>();
        OrderRow a = new OrderRow(), b = new OrderRow(), unnamed = new OrderRow();
        values.put(a, 1.0);
        values.put(b, 2.0);
        names.put(a, "apple");
        names.put(b, "Banana");
        ColumnValueComparator byValue = new ColumnValueComparator() {
            public double columnValue(OrderRow row) { return values.get(row); }
        };
        ColumnValueComparator reversed = new ColumnValueComparator() {
            public double columnValue(OrderRow row) { return values.get(row); }
            protected boolean isReversed() { return true; }
        };
        StringColumnComparator byName = new StringColumnComparator() {
            public String stringValue(OrderRow row) { return names.get(row); }
        };
        assertTrue(byValue.compare(a, b) < 0);
        assertTrue(byValue.compare(null, b) > 0);
        assertTrue(reversed.compare(a, b) > 0);
        assertTrue(reversed.compare(null, b) < 0);
        assertTrue(byName.compare(a, b) < 0);
        assertTrue(byName.compare(unnamed, b) > 0);
        assertTrue(byName.compare(null, a) > 0);

        CompositeComparator composite = new CompositeComparator();
        composite.setComparators(null, String.CASE_INSENSITIVE_ORDER, -1);
        assertTrue(composite.compare("a", "b") > 0);
        assertEquals(0, new ItemComparator().compareRows(null, null));
    }
}
