/*
 * Price callback for one pending order: whether or not a default price arrives, it logs the order
 * and hands the info, creator and options to TransferExecutor.createOrder.
 */
package portfolio.model;

import jclient.OrderCreator;
import jclient.OrderInfo;
import jclient.PriceCallback;

import trader.order.OrderOptions;

class OrderPriceListener implements PriceCallback {
    final OrderCreator orderCreator;
    final OrderInfo orderInfo;
    final OrderOptions orderSettings;
    final TransferExecutor owner;

    OrderPriceListener(TransferExecutor owner, OrderCreator orderCreator, OrderInfo orderInfo, OrderOptions orderSettings) {
        this.owner = owner;
        this.orderCreator = orderCreator;
        this.orderInfo = orderInfo;
        this.orderSettings = orderSettings;
    }

    /**
     * The received price appears only in the log message; it is not passed to createOrder.
     */
    public void onPrice(double defaultPrice) {
        TransferExecutor.log(this.owner, "Create %s %s %s order with price %s for %s ", new Object[]{this.orderCreator.getQuantity(), this.orderCreator.getSide(), TransferExecutor.describe(this.orderInfo), defaultPrice, this.orderCreator.getAccount()});
        TransferExecutor.createOrder(this.orderInfo, this.orderCreator, this.orderSettings);
    }

    /**
     * Without a price the order is still created, with the same arguments.
     */
    public void onNoPrice() {
        TransferExecutor.log(this.owner, "Create %s %s order for %s with no default price", new Object[]{this.orderCreator.getQuantity(), this.orderCreator.getSide(), TransferExecutor.describe(this.orderInfo)});
        TransferExecutor.createOrder(this.orderInfo, this.orderCreator, this.orderSettings);
    }
}
