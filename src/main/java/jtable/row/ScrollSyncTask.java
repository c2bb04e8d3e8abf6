package jtable.row;

import javax.swing.SwingUtilities;

/**
 * Runs when the delay after the last scroll has passed; queues the table update.
 */
class ScrollSyncTask implements Runnable {
    final TableScrollSync owner;

    ScrollSyncTask(TableScrollSync owner) {
        this.owner = owner;
    }

    public void run() {
        SwingUtilities.invokeLater(TableScrollSync.updateTaskOf(owner));
    }
}
