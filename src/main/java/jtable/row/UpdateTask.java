/*
 * Refreshes the table bound to its TableScrollSync, if any, by calling ActiveTable.refresh(false).
 */
package jtable.row;

import javax.swing.JTable;

import jtable.active.ActiveTable;

/**
 * Refreshes the rows the bound table shows.
 */
class UpdateTask implements Runnable {
    final TableScrollSync owner;

    UpdateTask(TableScrollSync owner) {
        this.owner = owner;
    }

    public void run() {
        JTable table = TableScrollSync.tableOf(owner);
        // No bound table means nothing to refresh; the cast requires the bound table to be an
        // ActiveTable.
        if (table != null) {
            ((ActiveTable) table).refresh(false);
        }
    }
}
