package jutils;

import java.awt.Color;

/** A foreground and background pair; HIGHLIGHT marks cells that need attention. */
public class Colors {
    public static final Color HIGHLIGHT = new Color(0xFF, 0xF2, 0xB3);

    private final Color m_foreground;
    private final Color m_background;

    public Colors(Color foreground, Color background) {
        m_foreground = foreground;
        m_background = background;
    }

    public Color foreground() { return m_foreground; }

    public Color background() { return m_background; }
}
