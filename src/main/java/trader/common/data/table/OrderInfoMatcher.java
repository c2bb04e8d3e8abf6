package trader.common.data.table;

import java.util.Objects;

import jclient.OrderInfo;
import jclient.OrderRow;

/** Matches the row that shows the given order info. */
public class OrderInfoMatcher implements RowPredicate {
    private final OrderInfo m_info;

    public OrderInfoMatcher(OrderInfo info) {
        m_info = info;
    }

    public boolean test(OrderRow row) {
        return row != null && Objects.equals(m_info, row.getInfo());
    }
}
