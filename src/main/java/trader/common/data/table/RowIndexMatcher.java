package trader.common.data.table;

import jclient.OrderRow;

/** Matches the row at the given index of a walk that tests the rows in order, once each. */
public class RowIndexMatcher implements RowPredicate {
    private final int m_index;
    private int m_count;

    public RowIndexMatcher(int index) {
        m_index = index;
    }

    public boolean test(OrderRow row) {
        return m_count++ == m_index;
    }
}
