/*
 * Forwards every list-data event, whether added, removed or changed, to PeriodPanel.updateItemsOf
 * for its owning panel. The panel's update therefore runs the same way whatever the event's kind
 * or index range.
 */
package feature.analystaction.ui;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Any change of a slot's list updates the period panel.
 */
class PeriodModelListener implements ListDataListener {
	final PeriodPanel owner;

	PeriodModelListener(PeriodPanel owner) {
		this.owner = owner;
	}

	@Override
    public void intervalAdded(ListDataEvent e) {
        PeriodPanel.updateItemsOf(owner);
    }

	@Override
    public void intervalRemoved(ListDataEvent e) {
        PeriodPanel.updateItemsOf(owner);
    }

	@Override
    public void contentsChanged(ListDataEvent e) {
        PeriodPanel.updateItemsOf(owner);
    }
}
