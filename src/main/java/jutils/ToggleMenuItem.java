package jutils;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A menu item that is switched on and off.
 */
public class ToggleMenuItem extends JCheckBoxMenuItem {
    public ToggleMenuItem(Action action) {
        super(action);
    }
}
