/*
 * Tracks one row's wait for snapshot data before it takes part in sorting. Record-completion and
 * data callbacks first check that the row still points at the contract captured at construction,
 * then hand the request to the client's executor. run checks whether the model supports sorting
 * the row, waits one extra second once if the snapshot record has no data yet, and then reports
 * the arrival to the model. cancel sets the cancelled flag, detaches the listeners and removes the
 * request from the queue, after which run does nothing.
 */
package jcolumn.sort;

import generictick.TickType;

import jclient.ClientApp;
import jclient.ContractData;
import jclient.DataEvent;
import jclient.DataEventListener;
import jclient.MarketRecord;
import jclient.RecObservable;
import jclient.TickSource;
import jclient.TickerRow;
import jclient.record.PagePosition;
import jclient.record.RecordListener;
import jclient.record.RecordRequest;

import jmdclient.SubscriptionListener;

import jutils.Setting;

import twslaunch.jutils.thread.Scheduler;

class PendingSortRequest implements RecordRequest, DataEventListener, RecordListener, SubscriptionListener, TickSource, SortRequest, Runnable {
    private final SortModel model;
    private final TickerRow source;
    /**
     * Contract captured at construction; once the row's contract differs from it, every entry
     * point cancels the request as stale.
     */
    private final ContractData snapshotTarget;
    private final int position;
    private final long timestamp;
    private final ClientApp client;
    private final SortRequestQueue queue;
    private final Setting timer;
    /**
     * Set when run reschedules itself, so the one-second snapshot wait happens at most once.
     */
    private boolean waiting;
    private boolean cancelled;
    /**
     * Null until the first callback decides it: onComplete sets it true, and run sets it false if
     * it is still null.
     */
    private Boolean subscribed;

    public boolean isReady() {
        return source.isReady();
    }

    final SortController owner;

    /**
     * @param tickType tick type
     * @return true if tick is present for this event object
     */
    public boolean hasTick(TickType tickType) {
        return source.hasTick(tickType);
    }

    public PendingSortRequest(SortController owner, SortRequestQueue queue, SortModel model, TickerRow source, int position, Setting timer) {
        this.owner = owner;
        // Creation time, which compareRequest uses to order requests oldest first.
        this.timestamp = System.currentTimeMillis();
        this.client = ClientApp.getInstance();
        this.queue = queue;
        this.model = model;
        this.source = source;
        this.snapshotTarget = source.getContract();
        this.position = position;
        this.timer = timer;
    }

    public void run() {
        // Nothing happens once the request is cancelled or the owning controller is disposed.
        if (this.cancelled || owner.isDisposed()) return;

        if (source.getContract() != snapshotTarget) {
            cancel();
            return;
        }
        // Until onComplete has marked the request subscribed, the model must accept the row for
        // sorting; if it does not, run returns without cancelling and the request stays queued.
        if (subscribed == null || !subscribed.booleanValue()) {
            if (!model.supportsSorting(source, PagePosition.FIRST))
                return;
        }
        MarketRecord rec = source.getContract().getRecord();
        // If the record is neither complete nor holding data and its momentary type is SNAPSHOT,
        // run reschedules itself one second later and sets waiting, so the next run proceeds.
        if (!waiting && ((!rec.isComplete() && !rec.hasData())
                && (rec.getMomentarilyType() == RecObservable.MomentarilyType.SNAPSHOT))) {
            waiting = true;
            Scheduler.schedule(1000, this);
            return;
        }
        if (subscribed == null) subscribed = false;

        // Reports the arrival with the current time, then cancels to detach the listeners and
        // leave the queue.
        model.snapshotArrived(source, System.currentTimeMillis());
        cancel();
    }


    /**
     * @param event data event
     */
    public void onData(DataEvent event) {
        if (source.getContract() != snapshotTarget) {
            cancel();
            return;
        }
        // The work is passed to client.execute instead of being done inside the data callback.
        client.execute(this);
    }

    public int getOrder() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void abort() {
        cancel();
    }

    public void onComplete() {
        if (source.getContract() != snapshotTarget) {
            cancel();
            return;
        }
        // Marks the request subscribed only when run has not already set the flag to false.
        if (subscribed == null) subscribed = true;
        client.execute(this);
    }

    /**
     * Orders requests by creation time, then by position.
     *
     * @param other other request
     * @return comparison result
     */
    public int compareRequest(SortRequest other) {
        if (other == this) return 0;
        // The timestamp difference decides the order first: with this at 1000 and other at 995,
        // the result is 5, so this request sorts after. Equal timestamps fall back to the
        // difference in position.
        int result = (int) (this.timestamp - other.getTimestamp());
        if (result == 0) result = this.position - other.getOrder();
        return result;
    }

    private void cancel() {
        cancelled = true;
        // The market-data listener is removed only when the timer setting is enabled, while the
        // record listener is always removed.
        if (timer.isEnabled())
            snapshotTarget.getMarketData().removeListener(this);
        snapshotTarget.getRecord().removeListener(this);
        queue.remove(this);
    }

    public int compareTo(Object o) {
        return compareRequest((SortRequest) o);
    }
}
