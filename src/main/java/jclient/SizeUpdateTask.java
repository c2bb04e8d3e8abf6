package jclient;

/**
 * Runs SizeUpdater.applySizes later with the captured contexts and user flag.
 */
class SizeUpdateTask implements Runnable {
	SizeUpdateTask(SizeUpdater updater, OrderContext[] contexts, boolean flag) {
        this.updater = updater;
        this.contexts = contexts;
        fromUser = flag;
	}
    public void run() { SizeUpdater.applySizes(updater, contexts, fromUser); }

	final SizeUpdater updater;
	final OrderContext[] contexts;
    final boolean fromUser;
}
