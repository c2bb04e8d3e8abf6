/*
 * Turns every property change event, whatever property it names, into a call to the controller's
 * update.
 */
package jtable.row;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Re-evaluates the column groups when an application property changes.
 */
class LayoutPropertyListener implements PropertyChangeListener {
    final ColumnVisibilityController controller;

    LayoutPropertyListener(ColumnVisibilityController controller) {
        this.controller = controller;
    }

    public void propertyChange(PropertyChangeEvent event) {
        controller.update();
    }
}
