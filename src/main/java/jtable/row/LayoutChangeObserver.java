package jtable.row;

import java.util.Observable;
import java.util.Observer;

/**
 * Re-evaluates the column groups when the owner's layout changes.
 */
class LayoutChangeObserver implements Observer {
    final ColumnVisibilityController controller;

    LayoutChangeObserver(ColumnVisibilityController controller) {
        this.controller = controller;
    }

    public void update(Observable layout, Object arg) {
        controller.update();
    }
}
