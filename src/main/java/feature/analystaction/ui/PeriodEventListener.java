package feature.analystaction.ui;

import feature.analystaction.data.ModelEvent;

/**
 * Hears changes of the analyst-action model.
 */
public interface PeriodEventListener {
    void onEvent(ModelEvent event);
}
