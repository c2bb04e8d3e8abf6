/*
 * A source of Layout objects through one factory method.
 */
package jtable.layout;

import jcolumn.Layout;

public interface LayoutProvider {
    Layout createLayout();
}
