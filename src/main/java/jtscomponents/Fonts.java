/*
 * Uses the look and feel's label font, and falls back to plain 12-point Dialog when none is set.
 */
package jtscomponents;

import java.awt.Font;

import javax.swing.UIManager;

/** The client's default font. */
public final class Fonts {
    public static final String DEFAULT_NAME = Font.DIALOG;

    public static Font getDefaultFont() {
        Font font = UIManager.getFont("Label.font");
        return font != null ? font : new Font(DEFAULT_NAME, Font.PLAIN, 12);
    }
}
