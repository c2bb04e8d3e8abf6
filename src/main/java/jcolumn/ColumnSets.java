/*
 * Each constant lists the default column names of one Activity Monitor table, turned into column
 * specs once when the enum is built. getColumns hands that array itself to a new Columns, which
 * keeps it as given, while getSpecs returns a copy.
 */
package jcolumn;

import jclient.ColumnSpec;

/**
 * The column sets of the Activity Monitor tables.
 */
public enum ColumnSets {
    ORDERS("Action", "Quantity", "Symbol", "Type", "Limit", "Status", "Filled", "Avg Price", "Account"),
    PORTFOLIO("Symbol", "Type", "Position", "Market Price", "Account"),
    TRADES_SUMMARY("Symbol", "Action", "Quantity", "Avg Price", "Account");

    private final ColumnSpec[] specs;

    ColumnSets(String... names) {
        specs = new ColumnSpec[names.length];
        for (int i = 0; i < names.length; i++) {
            specs[i] = new ColumnSpec(names[i]);
        }
    }

    /** The set's definition: this set itself. */
    public ColumnSets getDefinition() {
        return this;
    }

    public Columns getColumns() {
        return new Columns(specs);
    }

    public ColumnSpec[] getSpecs() {
        // Cloned so that a caller changing the returned array leaves the set's own specs as they
        // were.
        return specs.clone();
    }
}
