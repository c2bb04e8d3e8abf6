package jcolumn;

import jclient.ColumnSpec;

/**
 * The columns a window offers to its hotkeys.
 */
public class Columns {
    private final ColumnSpec[] specs;

    public Columns() {
        this(new ColumnSpec[0]);
    }

    public Columns(ColumnSpec[] specs) {
        this.specs = specs;
    }
}
