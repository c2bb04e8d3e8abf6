/*
 * Holds a position list with its tracker, and passes the list to the tracker only when something
 * runs the task.
 */
package portfolio.model;

import java.util.List;

class PositionsTask implements Runnable {
    final AccountLoadTracker tracker;
    final List positions;

    PositionsTask(AccountLoadTracker tracker, List positions) {
        this.tracker = tracker;
        this.positions = positions;
    }

    public void run() {
        this.tracker.onPositionsReceived(this.positions);
    }
}
