package jtable.row;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Each scroll-bar move restarts the delay, so the sync runs once scrolling has paused.
 */
class ScrollChangeListener implements ChangeListener {
    final TableScrollSync owner;

    ScrollChangeListener(TableScrollSync owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent event) {
        TableScrollSync.timerOf(owner).restart();
    }
}
