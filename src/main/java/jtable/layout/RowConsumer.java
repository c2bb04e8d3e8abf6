/*
 * A callback that takes one OrderRow at a time.
 */
package jtable.layout;

import jclient.OrderRow;

public interface RowConsumer {
    void accept(OrderRow row);
}
