package optionmodel;

/** The model of an equity option. */
public class EquityOptionModel extends OptionModel {
    /** How often the model recalculates for a subscriber. */
    public enum CalculationMode { PACED }

    public EquityOptionModel(double delta) {
        super(delta);
    }
}
