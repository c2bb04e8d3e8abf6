/*
 * Keeps orders in the order they were added and reads them back by index. get throws for an index
 * outside 0 to size minus 1, as ArrayList does.
 */
package trader.common;

import java.util.ArrayList;
import java.util.List;

import jclient.OrderInfo;

/** Orders in the order they were added. */
public class OrderList {
    private final List<OrderInfo> m_orders = new ArrayList<>();

    public void add(OrderInfo order) { m_orders.add(order); }

    public OrderInfo get(int i) { return m_orders.get(i); }

    public int size() { return m_orders.size(); }
}
