/*
 * Activates the tool panel's combos and then moves focus into the window's content, in that order.
 */
package feature.analystaction.ui;

class FocusTask implements Runnable {
	final AnalystActionWindow owner;

	FocusTask(AnalystActionWindow owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
        owner.getToolPanel().onFocus();
        AnalystActionWindow.focusContent(owner);
    }
}
