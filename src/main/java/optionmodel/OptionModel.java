package optionmodel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.TopView;

/** The option model of an instrument: its greeks, from the quote it was made from, and who listens to them. */
public class OptionModel {
    private final List<OptionModelListener> m_listeners = new CopyOnWriteArrayList<>();
    private final double m_delta;

    public OptionModel(double delta) {
        m_delta = delta;
    }

    /** The greeks for the view; a model without a delta cannot give them. */
    public Greeks getGreeks(TopView view) {
        if (m_delta == 0) {
            throw new ModelException("No delta");
        }
        return new Greeks(m_delta);
    }

    public void addListener(OptionModelListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    /** Adds the listener and hands it the current calculation, as the mode's first result. */
    public void subscribe(OptionModelListener listener, EquityOptionModel.CalculationMode mode) {
        addListener(listener);
        listener.modelChanged(this);
    }
}
