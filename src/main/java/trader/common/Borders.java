/*
 * Wraps Swing's BorderFactory so that windows get titled borders through one helper.
 */
package trader.common;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Borders used across the windows.
 */
public class Borders {
    public static Border createTitled(String title) {
        return BorderFactory.createTitledBorder(title);
    }
}
