/*
 * Passes content-change events from the model to the panel, which then recomputes the shared
 * ticker column width; every other event type is ignored.
 */
package feature.analystaction.ui;

import feature.analystaction.data.ModelEvent;

class ModelEventForwarder implements PeriodEventListener {
	final AnalystActionPanel owner;

	ModelEventForwarder(AnalystActionPanel owner) {
		this.owner = owner;
	}

	@Override
    public void onEvent(ModelEvent event) {
        switch (event.getType()) {
        case CONTENT_CHANGED:
            AnalystActionPanel.fireContentChanged(owner);
            break;
        default:
            break;
        }
    }
}
