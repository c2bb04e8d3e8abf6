/*
 * Draws the four sort arrows of table headers. Each constant pairs primary or secondary with up or
 * down. The enum is itself the Icon, so getIcon returns the constant. Painting centres one
 * triangle in a fixed 12 by 10 box.
 */
package trader.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Icons drawn by the program: the sort arrows of table headers.
 */
public enum IconRegistry implements Icon {
    PRIMARY_UP(true, true),
    PRIMARY_DOWN(true, false),
    SECONDARY_UP(false, true),
    SECONDARY_DOWN(false, false);

    private final boolean m_primary;
    private final boolean m_up;

    IconRegistry(boolean primary, boolean up) {
        m_primary = primary;
        m_up = up;
    }

    public Icon getIcon() { return this; }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // A filled triangle for the primary sort column, an outlined smaller one for the secondary.
        int w = m_primary ? 8 : 6;
        // Centres the arrow in its box. A primary arrow (w 8) gets x0 = x + 2 and y0 = y + 3. A
        // secondary one (w 6) gets x0 = x + 3 and y0 = y + (10 - 3) / 2 = y + 3.
        int x0 = x + (getIconWidth() - w) / 2;
        int y0 = y + (getIconHeight() - w / 2) / 2;
        int[] xs = {x0, x0 + w, x0 + w / 2};
        int[] ys = m_up ? new int[] {y0 + w / 2, y0 + w / 2, y0} : new int[] {y0, y0, y0 + w / 2};
        // Draws on a copy so the hint and colour do not leak into the caller's Graphics. The copy
        // is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(c != null ? c.getForeground() : java.awt.Color.BLACK);
        if (m_primary)
            g2.fillPolygon(xs, ys, 3);
        else
            g2.drawPolygon(xs, ys, 3);
        g2.dispose();
    }

    public int getIconWidth() { return 12; }

    public int getIconHeight() { return 10; }
}
