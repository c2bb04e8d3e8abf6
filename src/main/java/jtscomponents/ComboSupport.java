/*
 * While started, it listens globally to AWT mouse events. It passes presses that land outside the
 * combo and outside any popup menu to the nearest MouseInterceptor among the combo's ancestors.
 * Each start should be matched by a stop, because the Toolkit keeps the listener registered until
 * then.
 */
package jtscomponents;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jtscomponents.plaf.MouseInterceptor;

/**
 * While started, mouse presses outside the combo and its popup go first to the nearest MouseInterceptor that
 * contains the combo.
 */
public class ComboSupport implements AWTEventListener {
    private final StyledComboBox m_combo;
    private boolean m_started;

    public ComboSupport(StyledComboBox combo) {
        m_combo = combo;
    }

    public void start() {
        if (!m_started) {
            m_started = true;
            // The m_started guard stops repeated start calls from registering the listener twice.
            Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK);
        }
    }

    public void stop() {
        m_started = false;
        // Removes the listener whatever the flag says, so calling stop without a start changes
        // nothing.
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
    }

    public void eventDispatched(AWTEvent event) {
        MouseEvent e = (MouseEvent) event;
        // Skips anything but presses, sources that are not components, presses inside the combo,
        // and presses inside any popup menu, such as the combo's own list.
        if (e.getID() != MouseEvent.MOUSE_PRESSED || !(e.getSource() instanceof Component)
                || SwingUtilities.isDescendingFrom((Component) e.getSource(), m_combo)
                || SwingUtilities.getAncestorOfClass(JPopupMenu.class, (Component) e.getSource()) != null) {
            return;
        }
        MouseInterceptor interceptor = (MouseInterceptor) SwingUtilities.getAncestorOfClass(MouseInterceptor.class, m_combo);
        // With no interceptor among the combo's ancestors, the press is ignored.
        if (interceptor != null) {
            interceptor.onMousePressed(e);
        }
    }
}
