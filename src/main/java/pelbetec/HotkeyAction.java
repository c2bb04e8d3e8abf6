package pelbetec;

import java.io.Serializable;

import jclient.ApplicationMode;

/** An action that a hotkey, mouse click or menu item runs. */
public abstract class HotkeyAction implements Serializable {
    /** Stops menus from listing actions; stays false. */
    public static boolean s_halt = false;

    private final String m_name;

    protected HotkeyAction(String name, ApplicationMode mode) {
        m_name = name;
    }

    public String getDescription() {
        return m_name;
    }
}
