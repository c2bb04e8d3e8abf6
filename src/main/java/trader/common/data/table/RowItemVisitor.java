/*
 * Receives order rows one at a time from a caller's walk.
 */
package trader.common.data.table;

import jclient.OrderRow;

public interface RowItemVisitor {
    void visit(OrderRow row);
}
