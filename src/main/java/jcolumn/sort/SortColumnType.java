package jcolumn.sort;

/**
 * The sort identity of one model column; compared with ==.
 */
public final class SortColumnType {
    public static final SortColumnType NONE = new SortColumnType(-1);

    private final int m_column;

    SortColumnType(int column) {
        m_column = column;
    }

    /** The model column this type sorts by. */
    int column() {
        return m_column;
    }
}
