package trader.order;

/**
 * What the order manager does with an order that is already placed.
 */
public enum OrderAction {
    TRANSMIT, CANCEL
}
