/*
 * A header line that carries a region instead of an action. It passes a null item to AnalystEntry
 * and overrides getRegion and toString, so neither touches that item.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionRegion;

/**
 * The header line of a region in the analyst-action list.
 */
class RegionEntry extends AnalystEntry {
    private final AnalystActionRegion m_region;

    RegionEntry(AnalystActionRegion region) {
        super(null);
        m_region = region;
    }

    public AnalystActionRegion getHeaderRegion() {
        return m_region;
    }

    @Override
    public AnalystActionRegion getRegion() {
        return m_region;
    }

    @Override
    public String toString() {
        // NORTH_AMERICA shows as "NORTH AMERICA", without the three-space indent of action lines.
        return m_region.name().replace('_', ' ');
    }
}
