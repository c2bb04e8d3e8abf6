package portfolio.model;

import jclient.OrderCreator;
import jclient.OrderInfo;

import trader.order.OrderOptions;

/**
 * Places one order through the shared order manager, with the creator and options captured at
 * construction.
 */
class OrderCreationTask implements Runnable {
    final OrderInfo currency;
    final OrderCreator orderCreator;
    final OrderOptions orderSettings;

    OrderCreationTask(OrderInfo currency, OrderCreator orderCreator, OrderOptions orderSettings) {
        this.currency = currency;
        this.orderCreator = orderCreator;
        this.orderSettings = orderSettings;
    }

    public void run() {
        TransferExecutor.getOrderManager().placeOrder(this.currency, this.orderCreator, this.orderSettings);
    }
}
