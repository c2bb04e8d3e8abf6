package jtscomponents.plaf;

import java.awt.Component;

/**
 * A component that says which child takes its focus.
 */
public interface FocusAware {
    Component getFocusComponent();
}
