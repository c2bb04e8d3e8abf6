/*
 * Immutable pair of region and period, compared by value so that equal queries can be recognised
 * and skipped.
 */
package feature.analystaction;

/**
 * The region and period of the analyst actions shown.
 */
public class AnalystActionQuery {
    private final AnalystActionRegion m_region;
    private final AnalystActionPeriod m_period;

    public AnalystActionQuery(AnalystActionRegion region, AnalystActionPeriod period) {
        m_region = region;
        m_period = period;
    }

    public AnalystActionRegion getRegion() {
        return m_region;
    }

    public AnalystActionPeriod getPeriod() {
        return m_period;
    }

    @Override
    public boolean equals(Object o) {
        // Enum constants are singletons, so identity comparison is enough for both fields.
        return o instanceof AnalystActionQuery && ((AnalystActionQuery) o).m_region == m_region && ((AnalystActionQuery) o).m_period == m_period;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal queries hash the same; a null region or period makes
        // this throw.
        return m_region.hashCode() * 31 + m_period.hashCode();
    }
}
