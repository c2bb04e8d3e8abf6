package jtscomponents.table.sparse;

import feature.activitymonitor.ui.AccountSummaryValues;

import java.util.Collections;
import java.util.Map;

import jclient.OrderInfo;
import jclient.RowSource;

/**
 * Values for a sparse table: with no order set (OrderInfo.NONE) they are the account summary.
 */
public class SparseRowSource implements RowSource {
    private OrderInfo m_order;

    public SparseRowSource(SparseTableLayoutModel layoutModel, SparseTableSupport support) {
    }

    public void setOrder(OrderInfo order) {
        m_order = order;
    }

    public Map<String, String> getValues() {
        return m_order == OrderInfo.NONE ? AccountSummaryValues.getInstance().getValues() : Collections.<String, String>emptyMap();
    }
}
