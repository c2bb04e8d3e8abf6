package jtable.layout;

import jcolumn.Layout;

/**
 * A table laid out by a column layout.
 */
public interface LayoutTable {
    LayoutModel layoutModel();

    interface LayoutModel {
        Layout getLayout();
    }
}
