/*
 * Runnable that calls the owning window's refresh when run.
 */
package feature.analystaction.ui;

class ModelRefreshTask implements Runnable {
	final AnalystActionWindow owner;

	ModelRefreshTask(AnalystActionWindow owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
        AnalystActionWindow.refresh(owner);
    }
}
