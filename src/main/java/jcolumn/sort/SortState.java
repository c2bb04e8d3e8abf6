package jcolumn.sort;

/**
 * The primary and secondary sort columns and the direction that both follow.
 */
public class SortState {
    private SortColumnType m_primary = SortColumnType.NONE;
    private SortColumnType m_secondary = SortColumnType.NONE;
    private boolean m_ascending = true;

    public boolean isPrimary(SortColumnType type) {
        return type != SortColumnType.NONE && type == m_primary;
    }

    public boolean isSecondary(SortColumnType type, SortableTableModel model) {
        return type != SortColumnType.NONE && type == m_secondary && type != m_primary;
    }

    public boolean isAscending() {
        return m_ascending;
    }

    SortColumnType primary() {
        return m_primary;
    }

    SortColumnType secondary() {
        return m_secondary;
    }

    /**
     * A click on the primary column flips the direction; a click on another column makes it
     * primary, ascending, and the former primary secondary.
     */
    void select(SortColumnType type) {
        if (type == m_primary) {
            m_ascending = !m_ascending;
            return;
        }
        m_secondary = m_primary;
        m_primary = type;
        m_ascending = true;
    }
}
