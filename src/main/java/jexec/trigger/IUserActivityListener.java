package jexec.trigger;

import java.awt.event.ComponentListener;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;

/**
 * Hears what a user does with a window: moving, resizing, state and focus changes.
 */
public interface IUserActivityListener extends ComponentListener, WindowStateListener, WindowFocusListener {
}
