/*
 * Holds a tracker and an account spec, and passes both to AccountLoadTracker's static
 * expect-positions handler only when something runs the task.
 */
package portfolio.model;

import jaccount.def.AccountSpec;

class ExpectPositionsTask implements Runnable {
    final AccountLoadTracker tracker;
    final AccountSpec accountSpec;

    ExpectPositionsTask(AccountLoadTracker tracker, AccountSpec accountSpec) {
        this.tracker = tracker;
        this.accountSpec = accountSpec;
    }

    public void run() {
        AccountLoadTracker.handleExpectPositions(this.tracker, this.accountSpec);
    }
}
