/*
 * Once the order's option model is ready, subscribes the SimpleDeltaCalculator's model listener to
 * it in paced mode; start installs this listener.
 */
package jalrorio.delta;

import jclient.ModelInitializer;

import optionmodel.EquityOptionModel.CalculationMode;
import optionmodel.OptionModel;

class PacedSimpleListener implements ModelInitializer {
    final SimpleDeltaCalculator owner;

    PacedSimpleListener(SimpleDeltaCalculator owner) {
        this.owner = owner;
    }

    public void onModel(OptionModel model) {
        model.subscribe(owner.getModelListener(), CalculationMode.PACED);
    }
}
