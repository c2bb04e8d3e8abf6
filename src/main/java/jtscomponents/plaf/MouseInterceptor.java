/*
 * Receives the mouse presses that ComboSupport routes to it from outside its combo.
 */
package jtscomponents.plaf;

import java.awt.event.MouseEvent;

public interface MouseInterceptor {
    void onMousePressed(MouseEvent e);
}
