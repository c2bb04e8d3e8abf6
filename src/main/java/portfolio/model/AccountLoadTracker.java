/*
 * Gathers one account's positions and currency positions into an AccountDataCollector and reports
 * when the load is done. The constructor registers this object as a listener and sends a subscribe
 * request. The queue and request methods only wrap each incoming event in a task for
 * client().invoke, and the matching handler records it in one of four flags. The position,
 * currency and account-end handlers each check the account, feed the collector where there is
 * data, detach one listener and call checkCompletion. checkCompletion unsubscribes and calls the
 * collector's onDataCompleted once isComplete holds.
 */
package portfolio.model;

import app.portfolio.AccountListener;
import app.portfolio.Position;

import jaccount.AccountEventAdapter;
import jaccount.CurrencyPosition;
import jaccount.def.AccountSpec;

import java.util.List;

import jclient.ClientApp;

import jfix.AccountEndMessage;
import jfix.AccountSubscription;
import jfix.CurrencyPositionsMessage;

import jutils.NumberUtils;

import trader.cm.Session;

class AccountLoadTracker extends AccountEventAdapter implements AccountListener {
    private final AccountDataCollector collector;
    private final AccountSubscription accountSubscription;
    /**
     * Set when positions are announced for this account; while it is set and positionsReceived is
     * not, isComplete stays false.
     */
    private boolean positionsExpected;
    private boolean positionsReceived;
    private boolean accountEnded;
    private boolean currencyPositionsReceived;

    static ClientApp client() {
        return ClientApp.getInstance();
    }

    static Session session() {
        return client().getSession();
    }

    /**
     * The listeners are registered before the subscribe request goes out. The subscription object
     * is kept so that checkCompletion can switch it to unsubscribe and send it again.
     */
    public AccountLoadTracker(AccountDataCollector collector) {
        this.collector = collector;
        client().getPositionManager().addListener(this);
        session().addAccountListener(this);
        session().addAccountEventListener(this);
        this.accountSubscription = new AccountSubscription(true, collector.getAccount());
        client().send(this.accountSubscription);
    }

    /**
     * Only queues the announcement; the account check and the flag update are in
     * onExpectPositions.
     */
    public void requestPositions(AccountSpec accountSpec) {
        client().invoke(new ExpectPositionsTask(this, accountSpec));
    }

    private void onExpectPositions(AccountSpec accountSpec) {
        if (NumberUtils.equal(accountSpec, this.collector.getAccount())) {
            this.log("Received expectPositions", new Object[0]);
            this.positionsExpected = true;
        }

    }

    public void queuePositions(List positions) {
        client().invoke(new PositionsTask(this, positions));
    }

    /**
     * Only the first position's account is compared, and a matching batch is taken whole. An empty
     * list is ignored and leaves positionsReceived unset.
     */
    public void onPositionsReceived(List positions) {
        int positionCount = positions.size();
        if (PositionsTransferWizard.skipFlag == 0) {
            if (positionCount <= 0) {
                return;
            }
            positionCount = NumberUtils.equal(((Position)positions.get(0)).getAccount(), this.collector.getAccount()) ? 1 : 0;
        }

        if (positionCount != 0) {
            this.log("Received %s positions ", new Object[]{positions.size()});
            this.collector.addPositions(positions);
            client().getPositionManager().removeListener(this);
            this.positionsReceived = true;
            this.checkCompletion();
        }
    }

    public void queueCurrencyPositions(CurrencyPositionsMessage event) {
        client().invoke(new CurrencyPositionsTask(this, event));
    }

    /**
     * %20.20s pads or cuts the account text to exactly 20 characters, so the message text starts
     * at the same column on every line.
     */
    private void log(String msg, Object[] args) {
        NumberUtils.log(String.format("%s %20.20s ", this.collector.getRequestId(), this.collector.getAccount()) + String.format(msg, args));
    }

    /**
     * A matching snapshot is copied entry by entry into the collector; then the account listener
     * is removed and currencyPositionsReceived is set.
     */
    protected void onCurrencyPositionsReceived(CurrencyPositionsMessage event) {
        int sf = PositionsTransferWizard.skipFlag;
        int start = NumberUtils.equal(event.getAccount(), this.collector.getAccount()) ? 1 : 0;
        if (sf == 0) {
            if (start == 0) {
                return;
            }
            this.log("Received %s currency positions", new Object[]{event.size()});
            start = 0;
        }

        // start has just been reset to 0, so the loop copies indexes 0 to size - 1. An empty event
        // copies nothing but still counts as received.
        int i = start;

        while(true) {
            if (i < event.size()) {
                CurrencyPosition cp = event.get(i);
                this.collector.addCurrencyPosition(cp);
                ++i;
                if (sf != 0) {
                    break;
                }

                if (sf == 0) {
                    continue;
                }
            }

            session().removeAccountListener(this);
            this.currencyPositionsReceived = true;
            break;
        }

        this.checkCompletion();
    }

    @Override
    public void queueAccountEnd(AccountEndMessage evt) {
        client().invoke(new AccountEndTask(this, evt));
    }

    private void onAccountEnd(AccountEndMessage evt) {
        if (NumberUtils.equal(evt.getAccount(), this.accountSubscription.getAccount())) {
            this.log("Reveived account end" + evt, new Object[0]);
            session().removeAccountEventListener(this);
            this.accountEnded = true;
            this.checkCompletion();
        }

    }

    /**
     * Runs after every recorded event and does nothing until isComplete is true. The collector is
     * told only after the unsubscribe has been sent.
     */
    private void checkCompletion() {
        boolean completed = this.isComplete();
        if (PositionsTransferWizard.skipFlag == 0) {
            if (!completed) {
                return;
            }
            this.accountSubscription.setSubscribe(false);
            client().send(this.accountSubscription);
            // An account without positions completes with the position listener still in place.
            client().getPositionManager().removeListener(this);
        }

        this.collector.onDataCompleted();
    }

    /**
     * Complete means the account end and the currency positions have arrived, and positions either
     * arrived or were never announced. Example: end and currency in, positionsExpected true,
     * positionsReceived false gives false until the positions batch lands.
     */
    public boolean isComplete() {
        int sf = PositionsTransferWizard.skipFlag;

        boolean res = this.accountEnded;
        if (sf == 0) {
            if (!res) {
                return false;
            }

            res = this.positionsReceived;
        }

        if (sf == 0) {
            if (!res) {
                res = this.positionsExpected;
                if (sf == 0) {
                    if (res) {
                        return false;
                    }

                    res = this.currencyPositionsReceived;
                }
            } else {
                res = this.currencyPositionsReceived;
            }
        }

        if (sf != 0) {
            return res;
        }

        if (res) {
            return true;
        }

        return false;
    }

    /**
     * Package-level entry points to the private handlers for code outside this class.
     */
    static void handleExpectPositions(AccountLoadTracker tracker, AccountSpec accountSpec) {
        tracker.onExpectPositions(accountSpec);
    }

    static void handleAccountEnd(AccountLoadTracker tracker, AccountEndMessage evt) {
        tracker.onAccountEnd(evt);
    }
}
