/*
 * Builds the three trading cursors once, when the class loads, and sets or resets the cursor on a
 * window's table. Each cursor is a 32 by 32 image holding a coloured arrow and its letters, with
 * the hotspot at the arrow's tip in the top-left corner.
 */
package norveza.columns.renders;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import norveza.ClickTraderWindow;

/**
 * Trading cursors of the price ladder: a click will buy, sell or sell short.
 */
public final class CursorSupport {
    public static final Cursor BUY_CURSOR = create("B", new Color(0, 128, 0));
    public static final Cursor SELL_CURSOR = create("S", Color.RED);
    public static final Cursor SHORT_SELL_CURSOR = create("SS", Color.MAGENTA);

    private static Cursor create(String text, Color color) {
        // ARGB leaves every untouched pixel transparent, so only the arrow and the letters show.
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        // The triangle with corners (0,0), (10,10) and (0,14) is the arrow; its tip at (0,0) is
        // the hotspot passed below.
        g.fillPolygon(new int[] {0, 10, 0}, new int[] {0, 10, 14}, 3);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 11));
        g.drawString(text, 9, 24);
        g.dispose();
        try {
            return Toolkit.getDefaultToolkit().createCustomCursor(image, new Point(0, 0), text);
        } catch (RuntimeException e) {
            return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        }
    }

    public static void setCursor(ClickTraderWindow window, Cursor cursor) {
        window.table().setCursor(cursor);
    }

    public static void resetCursor(ClickTraderWindow window) {
        // The default cursor is the plain arrow, the same one the size columns show where a click
        // cannot trade.
        window.table().setCursor(Cursor.getDefaultCursor());
    }
}
