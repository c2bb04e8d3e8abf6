package jtable.row;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import jcolumn.TableRow;
import jtable.tree.TreeNodeRow;

public class TreeRowsTest {
    static class Row implements TableRow, Labeled, TreeNodeRow {
        final String name;
        String prefix;
        final List<Boolean> removed = new ArrayList<>();
        Row(String name) { this.name = name; }
        public void setTreePrefix(String prefix) { this.prefix = prefix; }
        public String getLabel() { return name; }
        public void onRemoved(boolean includeChildren) { removed.add(includeChildren); }
        public String toString() { return name; }
    }

    final Row a = new Row("A"), a1 = new Row("a1"), a2 = new Row("a2"), b = new Row("B");

    private TreeRows tree() {
        TreeRows rows = new TreeRows();
        rows.addRow(a);
        rows.addRow(b);
        rows.addChild(a, a1);
        rows.addChild(a, a2);
        return rows;
    }

    @Test
    public void collapsedNodeHidesItsChildrenFromTheVisibleRows() {
        TreeRows rows = tree();
        assertEquals(Arrays.asList(a, b), rows.toList());
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList(a, a1, a2, b), rows.collectRows(true));
        rows.setExpanded(a, true);
        assertEquals(Arrays.asList(a, a1, a2, b), rows.toList());
        assertEquals(4, rows.size());
        assertSame(a2, rows.getRow(2));
        assertEquals(3, rows.indexOf(b));
        assertNull(rows.getRow(4));
        rows.setExpanded(a, false);
        assertEquals(-1, rows.indexOf(a1));
        assertEquals(0, rows.rowIndexOf(a1));
    }

    @Test
    public void insertingAPresentRowMovesIt() {
        TreeRows rows = tree();
        rows.insertRowAt(0, b);
        assertEquals(Arrays.asList(b, a), rows.toList());
        rows.setExpanded(a, true);
        rows.insertChild(a, b, 0);
        assertEquals(Arrays.asList(a, b, a1, a2), rows.toList());
        assertSame(a, rows.parentOf(b));
    }

    @Test
    public void removalTellsTheSubtreeAndShrinksTheRows() {
        TreeRows rows = tree();
        rows.setExpanded(a, true);
        assertTrue(rows.remove(a));
        assertEquals(Arrays.asList(true), a.removed);
        assertEquals(Arrays.asList(true), a1.removed);
        assertEquals(Arrays.asList(b), rows.toList());
        assertFalse(rows.remove(a));
        assertNull(rows.removeRowAt(5));
        assertSame(b, rows.removeRowAt(0));
        assertEquals(0, rows.size());
    }

    @Test
    public void treePrefixShowsExpandMarkAndLines() {
        TreeRows rows = tree();
        assertEquals("+", rows.renderTree(a));
        rows.setExpanded(a, true);
        assertEquals("-", rows.renderTree(a));
        assertEquals("|", a1.prefix);
        assertEquals("L", a2.prefix);
        assertEquals("|", rows.renderTree(a1));
        assertEquals("L", rows.renderTree(a2));
        assertEquals("", rows.renderTree(b));
    }

    @Test
    public void flattenListsOnlyExpandedRows() {
        TreeRows rows = tree();
        assertEquals(Arrays.asList(), rows.flatten());
        rows.setExpanded(a, true);
        assertEquals(Arrays.asList(a), rows.flatten());
    }
}
