/*
 * Picks a border for a ladder cell from three shared static borders, so each repaint swaps a
 * border instead of building a new one.
 */
package norveza.columns.renders;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * Borders of ladder cells: the focused cell and the last-trade price.
 */
public final class CellDecorator {
    private static final Border FOCUS = BorderFactory.createLineBorder(Color.BLUE);
    private static final Border LAST = BorderFactory.createMatteBorder(1, 0, 1, 0, Color.DARK_GRAY);
    /**
     * One pixel on every side, the same inset as the blue line border, so a cell's text keeps its
     * place when focus comes or goes.
     */
    private static final Border NONE = BorderFactory.createEmptyBorder(1, 1, 1, 1);

    public static void decorate(JLabel label, boolean focus, boolean isLast) {
        // Focus wins over the last-trade mark: a focused cell on the last-trade price shows the
        // blue border.
        label.setBorder(focus ? FOCUS : isLast ? LAST : NONE);
    }

    public static void decorateFocus(Component comp, boolean focus) {
        // A component that is not a JComponent keeps its border.
        if (comp instanceof JComponent)
            ((JComponent) comp).setBorder(focus ? FOCUS : NONE);
    }
}
