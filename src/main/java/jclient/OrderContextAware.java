package jclient;

/**
 * Follows the order context in focus.
 */
public interface OrderContextAware {
    void setSortValue(OrderContext ctx);
}
