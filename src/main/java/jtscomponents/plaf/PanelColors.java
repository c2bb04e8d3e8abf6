/*
 * Reads the current look and feel's panel background colour on each call.
 */
package jtscomponents.plaf;

import java.awt.Color;

import javax.swing.UIManager;

public final class PanelColors {
    public static Color background() {
        return UIManager.getColor("Panel.background");
    }
}
