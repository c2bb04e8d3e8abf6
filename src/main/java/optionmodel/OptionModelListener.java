package optionmodel;

/** Hears each new calculation of an option model. */
public interface OptionModelListener {
    void modelChanged(OptionModel model);
}
