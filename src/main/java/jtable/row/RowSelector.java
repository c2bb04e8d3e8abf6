/*
 * Stores the OrderRow at a row label when a cell is selected and clears it otherwise; release
 * drops both references.
 */
package jtable.row;

import jclient.OrderRow;

/**
 * Keeps the row selected in the owner's table.
 */
public class RowSelector {
    private TableRowBase owner;
    private OrderRow selectedRow;

    RowSelector(TableRowBase owner) {
        this.owner = owner;
    }

    void select(int rowLabel, int column, boolean selected) {
        selectedRow = selected ? owner.getRow(rowLabel) : null;
    }

    void release() {
        owner = null;
        selectedRow = null;
    }
}
