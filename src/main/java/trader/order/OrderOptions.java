package trader.order;

import jclient.OrderContext;
import jclient.OrderInfo;

/**
 * How the order manager reports the outcome of placing an order; the default ignores it.
 */
public class OrderOptions {
    /** The order is placed and waits to be transmitted. */
    public void orderPlaced(OrderContext context) {
    }

    /** The order could not be placed, for example for a contract the server does not know. */
    public void orderFailed(OrderInfo info) {
    }
}
