/*
 * Combo controls get the same font that Fonts.getDefaultFont returns.
 */
package jtscomponents;

import java.awt.Font;

/**
 * Fonts of controls.
 */
public class FontProvider {
    public static Font comboFont() {
        return Fonts.getDefaultFont();
    }
}
