/*
 * Rebuilds the owning list only when the model reports changed contents; added and removed
 * intervals are ignored, so updates must arrive as content changes.
 */
package feature.analystaction.ui;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class ModelChangeListener implements ListDataListener {
	final AnalystActionList owner;

	ModelChangeListener(AnalystActionList owner) {
		this.owner = owner;
	}

	@Override
    public void intervalRemoved(ListDataEvent e) {
    }

	@Override
    public void intervalAdded(ListDataEvent e) {
    }

	@Override
    public void contentsChanged(ListDataEvent e) {
        AnalystActionList.rebuild(owner);
    }
}
