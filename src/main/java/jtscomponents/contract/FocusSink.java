package jtscomponents.contract;

import java.awt.Component;

import javax.swing.Box;

/**
 * An invisible component that takes the focus away from a control.
 */
public class FocusSink {
    public static Component create() {
        Component sink = Box.createRigidArea(new java.awt.Dimension(0, 0));
        sink.setFocusable(true);
        return sink;
    }
}
