package jutils;

import java.awt.Color;

/**
 * The colours of the dark tool windows.
 */
public final class ThemeColors {
    public static final Color BACKGROUND = new Color(32, 36, 44);
    public static final Color FOREGROUND = new Color(225, 228, 232);
}
