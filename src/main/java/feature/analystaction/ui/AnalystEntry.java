package feature.analystaction.ui;

import feature.analystaction.AnalystActionRegion;
import feature.analystaction.data.xml.AnalystActionItem;

/**
 * A line of the analyst-action list: one action, sorted by its text within its region.
 */
class AnalystEntry {
    private final AnalystActionItem m_item;

    AnalystEntry(AnalystActionItem item) {
        m_item = item;
    }

    public AnalystActionRegion getRegion() {
        return m_item.getRegion();
    }

    public Comparable getSortKey() {
        return toString();
    }

    @Override
    public String toString() {
        return "   " + m_item;
    }
}
