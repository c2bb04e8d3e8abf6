package twslaunch.jutils;

import java.awt.Color;

/**
 * Colour helpers.
 */
public final class ColorUtils {
    /** A slightly darker shade; null stays null. */
    public static Color darken(Color c) {
        if (c == null) return null;
        return new Color(Math.max(0, c.getRed() - 32), Math.max(0, c.getGreen() - 32), Math.max(0, c.getBlue() - 32), c.getAlpha());
    }
}
