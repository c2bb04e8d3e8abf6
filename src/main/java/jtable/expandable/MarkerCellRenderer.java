package jtable.expandable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.UIManager;

import jclient.OrderRow;
import jtable.row.TableRowBase;

/** Shades every second row of a table so rows are easy to follow. */
public final class MarkerCellRenderer {
    /** Sets the row's background; returns true for a shaded (odd) row. */
    public static boolean renderAlternatingRow(TableRowBase table, Component comp, OrderRow row, int rowLabel, int column, boolean focused) {
        return shade(comp, rowLabel, false, null);
    }

    /** Shades the colour the cell already has. */
    public static boolean renderAlternatingRow(Object table, Component comp, int row, int column, boolean selected) {
        return shade(comp, row, selected, comp.getBackground());
    }

    private static boolean shade(Component comp, int row, boolean selected, Color base) {
        Color bg = base != null && !selected ? base : UIManager.getColor(selected ? "Table.selectionBackground" : "Table.background");
        if (bg == null) bg = selected ? Color.LIGHT_GRAY : Color.WHITE;
        boolean odd = row % 2 != 0;
        comp.setBackground(odd && !selected ? shadeOf(bg) : bg);
        return odd;
    }

    private static Color shadeOf(Color c) {
        int sum = c.getRed() + c.getGreen() + c.getBlue();
        int d = sum > 384 ? -12 : 12;
        return new Color(clip(c.getRed() + d), clip(c.getGreen() + d), clip(c.getBlue() + d));
    }

    private static int clip(int v) { return Math.max(0, Math.min(255, v)); }
}
