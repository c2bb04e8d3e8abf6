/*
 * Decides whether an order row matches; the row matchers implement it.
 */
package trader.common.data.table;

import jclient.OrderRow;

public interface RowPredicate {
    boolean test(OrderRow row);
}
