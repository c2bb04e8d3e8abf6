/*
 * Hands every model event, unfiltered, to the owning window's static handler, which decides what
 * each event type does.
 */
package feature.analystaction.ui;

import feature.analystaction.data.ModelEvent;

class WindowEventForwarder implements PeriodEventListener {
	final AnalystActionWindow owner;

	WindowEventForwarder(AnalystActionWindow owner) {
		this.owner = owner;
	}

	@Override
    public void onEvent(ModelEvent event) {
        AnalystActionWindow.handleModelEvent(owner, event);
    }
}
