/*
 * Each constant builds one anonymous Icon in its constructor, and getIcon returns that same
 * instance every time. The icon fills a mark in the constant's colour inside a 12 by 12 box: a
 * circle when round, otherwise a rectangle.
 */
package trader.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.RenderingHints;
import java.awt.Graphics2D;

import javax.swing.Icon;

/** The client's small icons, drawn as coloured marks. */
public enum Icons {
    READY(new Color(0x2E, 0xA0, 0x43), true),
    ORDER_TICKET(new Color(0x1F, 0x6F, 0xC5), false),
    PAGES(new Color(0x55, 0x55, 0x55), false),
    PAGES_DARK(new Color(0xDD, 0xDD, 0xDD), false),
    ADVANCED_PAGE(new Color(0x8A, 0x4F, 0xC0), false),
    ALARM(new Color(0xD9, 0x8C, 0x1F), true);

    private final Icon m_icon;

    Icons(final Color color, final boolean round) {
        m_icon = new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                // Paints on a copy so the antialiasing hint and colour stay off the caller's
                // Graphics.
                Graphics2D g2 = (Graphics2D) g.create();
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setColor(color);
                // Both marks are centred: the 8 by 8 oval at offset 2,2, and the 8 by 10 rectangle
                // at 2,1, since (12 - 10) / 2 = 1.
                if (round) g2.fillOval(x + 2, y + 2, 8, 8);
                else g2.fillRect(x + 2, y + 1, 8, 10);
                g2.dispose();
            }

            public int getIconWidth() { return 12; }

            public int getIconHeight() { return 12; }
        };
    }

    public Icon getIcon() {
        return m_icon;
    }
}
