/*
 * Holds a currency-positions message with its tracker, and passes the message to the tracker's
 * receive method only when something runs the task.
 */
package portfolio.model;

import jfix.CurrencyPositionsMessage;

class CurrencyPositionsTask implements Runnable {
    final AccountLoadTracker tracker;
    final CurrencyPositionsMessage message;

    CurrencyPositionsTask(AccountLoadTracker tracker, CurrencyPositionsMessage message) {
        this.tracker = tracker;
        this.message = message;
    }

    public void run() {
        this.tracker.onCurrencyPositionsReceived(this.message);
    }
}
