/*
 * Runnable that holds an order's info, creator and options and places the order through the order
 * manager's placeOrder when it runs.
 */
package portfolio.model;

import jclient.OrderCreator;
import jclient.OrderInfo;

import trader.order.OrderOptions;

class OrderCreationTask implements Runnable {
    final OrderInfo orderInfo;
    final OrderCreator orderCreator;
    final OrderOptions orderSettings;

    OrderCreationTask(OrderInfo orderInfo, OrderCreator orderCreator, OrderOptions orderSettings) {
        this.orderInfo = orderInfo;
        this.orderCreator = orderCreator;
        this.orderSettings = orderSettings;
    }

    public void run() {
        TransferExecutor.getOrderManager().placeOrder(this.orderInfo, this.orderCreator, this.orderSettings);
    }
}
