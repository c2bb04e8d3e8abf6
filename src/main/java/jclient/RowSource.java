package jclient;

/**
 * Supplies a table's values for one order.
 */
public interface RowSource {
    void setOrder(OrderInfo order);
}
