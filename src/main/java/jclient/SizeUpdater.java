package jclient;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The order size of the selected rows of the current page. An edit sets the size of their order
 * contexts; a new selection shows the size of its first context. Both run later, on the UI queue.
 */
public class SizeUpdater extends JSpinner {
	private boolean m_updating;

	public SizeUpdater() {
		super(new SpinnerNumberModel(100, 0, 1000000, 100));
		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (!m_updating) post(true);
			}
		});
	}

	/** Posts an update for the selected rows' contexts; fromUser says which way it goes. */
	public void post(boolean fromUser) {
		UiQueue.getInstance().post(new SizeUpdateTask(this, ClientApp.getInstance().pages().selectedContexts(), fromUser));
	}

	static void applySizes(SizeUpdater updater, OrderContext[] contexts, boolean fromUser) {
		if (fromUser) {
			for (OrderContext c : contexts) c.getCreator().setQuantity((Integer) updater.getValue());
		} else if (contexts.length > 0) {
			updater.m_updating = true;
			updater.setValue(contexts[0].getQuantity());
			updater.m_updating = false;
		}
	}
}
