/*
 * Forwards every change event it receives to its owner's onUiConfigChanged, ignoring the event's
 * contents.
 */
package jtable.row;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class UiConfigListener implements ChangeListener {
    final TableRowBase owner;

    UiConfigListener(TableRowBase owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent event) {
        owner.onUiConfigChanged();
    }
}
