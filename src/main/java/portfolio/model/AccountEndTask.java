/*
 * Holds a tracker and an account-end message until something runs the task, which then passes both
 * to AccountLoadTracker's static end handler.
 */
package portfolio.model;

import jfix.AccountEndMessage;

class AccountEndTask implements Runnable {
    final AccountLoadTracker tracker;
    final AccountEndMessage message;

    AccountEndTask(AccountLoadTracker tracker, AccountEndMessage message) {
        this.tracker = tracker;
        this.message = message;
    }

    public void run() {
        AccountLoadTracker.handleAccountEnd(this.tracker, this.message);
    }
}
