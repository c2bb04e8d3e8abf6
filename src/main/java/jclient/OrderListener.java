package jclient;

/**
 * Hears that an order changed.
 */
public interface OrderListener {
    void orderChanged(OrderInfo order);
}
