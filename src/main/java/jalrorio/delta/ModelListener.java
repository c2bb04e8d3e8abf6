package jalrorio.delta;

import optionmodel.OptionModel;
import optionmodel.OptionModelListener;

/** Recomputes the owner's delta on each new model calculation. */
class ModelListener implements OptionModelListener {
    final DeltaCalculator owner;

    ModelListener(DeltaCalculator owner) {
        this.owner = owner;
    }

    public void modelChanged(OptionModel model) {
        owner.onDataReady();
    }
}
