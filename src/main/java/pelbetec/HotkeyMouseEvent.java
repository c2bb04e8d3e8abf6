package pelbetec;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A mouse event offered to the trading hotkeys.
 */
public class HotkeyMouseEvent {
    private final MouseEvent m_event;

    public HotkeyMouseEvent(MouseEvent event) { m_event = event; }

    /** A single left click trades. */
    public boolean isTradeTrigger() { return SwingUtilities.isLeftMouseButton(m_event) && m_event.getClickCount() == 1; }
}
