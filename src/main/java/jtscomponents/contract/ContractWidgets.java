package jtscomponents.contract;

import java.awt.Component;

import javax.swing.Box;

public final class ContractWidgets {
    /** The leading gap of a header bar. */
    public static Component createComponent() {
        return Box.createHorizontalStrut(5);
    }
}
