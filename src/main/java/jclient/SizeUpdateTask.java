/*
 * Holds an updater, the order contexts and a from-user flag, and passes them to
 * SizeUpdater.applySizes when run.
 */
package jclient;

class SizeUpdateTask implements Runnable {
	SizeUpdateTask(SizeUpdater updater, OrderContext[] contexts, boolean fromUser) {
        this.updater = updater;
        this.contexts = contexts;
        this.fromUser = fromUser;
	}
    public void run() { SizeUpdater.applySizes(updater, contexts, fromUser); }

	final SizeUpdater updater;
	final OrderContext[] contexts;
    final boolean fromUser;
}
