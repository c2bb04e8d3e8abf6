/*
 * Static helpers for the analyst action views. They deduplicate and compare contract lists by
 * symbol, apply theme colors and fonts, fix one dimension of a component's size, and measure text
 * width in the client's default font.
 */
package feature.analystaction.ui;

import feature.calendars.ui.CalendarStyle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JLabel;

import jclient.ClientApp;
import jclient.OrderInfo;

import jutils.ThemeColors;

import trader.common.FontUtils;

public class SwingUtils {

    /**
     * Orders contracts by symbol and also decides which contracts count as duplicates in
     * sortUnique.
     */
    private static final Comparator itemComparator = new NameComparator();
    
    public SwingUtils() {
    }
    
    /**
     * Replaces the list's contents with its elements sorted by symbol. Contracts whose symbols
     * compare equal collapse to one, and the TreeSet keeps the first one added. Every element must
     * be an OrderInfo because of the comparator's cast.
     */
    public static void sortUnique(List list) {
        Set<OrderInfo> uniqueList = new TreeSet<OrderInfo>(itemComparator);
        uniqueList.addAll(list);
        list.clear();
        list.addAll(uniqueList);
    }
    
    /**
     * Both null gives true and one null gives false. Otherwise the lists match only if they have
     * equal sizes and pairwise equal contracts in the same order, so a reordered list counts as
     * different.
     */
    public static boolean sameItems(List first, List second) {
        if (first == null || second == null)
            return first == null && second == null;
        if (first.size() != second.size()) {
            return false;
        }
        for (int i=0, len = first.size(); i < len; ++i) {
            OrderInfo firstItem = (OrderInfo) first.get(i);
            OrderInfo secondItem = (OrderInfo) second.get(i);
            if (!OrderInfo.areEqual(firstItem, secondItem)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Makes the component transparent and left-aligned, with the themed foreground and font.
     */
    public static void styleComponent(JComponent component) {
        component.setOpaque(false);
        component.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        applyTheme(component);
    }

    public static void applyTheme(JComponent component) {
        component.setForeground(ThemeColors.FOREGROUND);
        component.setFont(defaultFont(component));
    }

    /**
     * Derives the font from the calendar style font.
     */
    private static Font defaultFont(Component component) {
        Font base = CalendarStyle.font();
        return FontUtils.derive(base);
    }

    public static void setBackgroundColor(Component component) {
        component.setBackground(ThemeColors.BACKGROUND);
    }

    public static void setWhiteForeground(Component component) {
        component.setForeground(Color.WHITE);
    }

    /**
     * Sets the theme background with a white foreground, which replaces any themed foreground set
     * earlier.
     */
    public static void applyDefaultStyle(Component component) {
        setBackgroundColor(component);
        setWhiteForeground(component);
    }
    
    /**
     * Changes only the width; the height is the component's preferred height at the time of the
     * call.
     */
    public static void setMaximumWidth(Component component, int width) {
        component.setMaximumSize(null);
        component.setMaximumSize(new Dimension(width, component.getPreferredSize().height));
    }
    
    public static void setMinimumWidth(Component component, int width) {
        component.setMinimumSize(null);
        component.setMinimumSize(new Dimension(width, component.getPreferredSize().height));
    }
    
    /**
     * Clearing the preferred size first makes getPreferredSize report the computed height rather
     * than a previously fixed one.
     */
    public static void setPreferredWidth(Component component, int width) {
        component.setPreferredSize(null);
        component.setPreferredSize(new Dimension(width, component.getPreferredSize().height));
    }
    
    /**
     * Returns the pixel width of the text in the client's default font, rounded to the nearest
     * pixel. The label is never shown, so the bounds use the default rendering context.
     */
    public static int measureTextWidth(String text) {
        JLabel label = new JLabel(text);
        
        FontMetrics fm = label.getFontMetrics(ClientApp.instance().defaultFont());
        Rectangle2D rect = fm.getStringBounds(text, label.getGraphics());
        // Example: a measured width of 37.6 pixels returns 38.
        return (int) Math.round(rect.getWidth());
    }

}
