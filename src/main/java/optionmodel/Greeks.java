package optionmodel;

/** The sensitivities a model calculated. */
public class Greeks {
    private final double m_delta;

    public Greeks(double delta) {
        m_delta = delta;
    }

    public double getDelta() { return m_delta; }
}
