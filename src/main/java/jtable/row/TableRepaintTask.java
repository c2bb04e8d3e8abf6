/*
 * Runnable that fetches the owner's JTable through TableRowBase.getTable and, when it is an
 * ActiveTable, calls refresh(true) on it.
 */
package jtable.row;

import javax.swing.JTable;

import jtable.active.ActiveTable;

class TableRepaintTask implements Runnable {
    final TableRowBase owner;

    TableRepaintTask(TableRowBase owner) {
        this.owner = owner;
    }

    public void run() {
        boolean broken = TableRowBase.forceSerial;
        JTable table = TableRowBase.getTable(owner);
        if (table instanceof ActiveTable || broken) {
            ((ActiveTable) table).refresh(true);
        }
    }
}
