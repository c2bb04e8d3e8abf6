package jutils;

import java.awt.Color;

/**
 * The table colours of the application.
 */
public final class ColorScheme {
    public static final Color BACKGROUND = Color.WHITE;
    public static final Color GRID = new Color(220, 220, 220);
}
