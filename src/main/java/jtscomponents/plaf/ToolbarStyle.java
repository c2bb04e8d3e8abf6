package jtscomponents.plaf;

import java.awt.Color;

/**
 * The look of tool bars.
 */
public final class ToolbarStyle {
    public static final int HEIGHT = 24;

    public static Color background() {
        return PanelColors.background();
    }
}
