/*
 * Once an order's option model is ready, subscribes the ModelDeltaCalculator's model listener to
 * it in paced mode; registerModel installs this listener.
 */
package jalrorio.delta;

import jclient.ModelInitializer;

import optionmodel.EquityOptionModel.CalculationMode;
import optionmodel.OptionModel;

class PacedModelListener implements ModelInitializer {
    final ModelDeltaCalculator owner;

    PacedModelListener(ModelDeltaCalculator owner) {
        this.owner = owner;
    }

    public void onModel(OptionModel model) {
        model.subscribe(owner.getModelListener(), CalculationMode.PACED);
    }
}
