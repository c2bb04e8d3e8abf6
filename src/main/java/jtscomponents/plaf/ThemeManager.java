/*
 * A single shared instance answers colour queries by reading the current look and feel each time,
 * so its results follow theme changes.
 */
package jtscomponents.plaf;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Colours of the current look and feel.
 */
public class ThemeManager {
    private static final ThemeManager s_instance = new ThemeManager();

    public static ThemeManager getInstance() {
        return s_instance;
    }

    public Color getHeaderBackground() {
        return UIManager.getColor("TableHeader.background");
    }
}
