package jclient;

import javax.swing.SwingUtilities;

/** Runs tasks later on the event thread. */
class UiQueue {
	private static final UiQueue s_instance = new UiQueue();

	static UiQueue getInstance() { return s_instance; }

	void post(Runnable task) { SwingUtilities.invokeLater(task); }
}
