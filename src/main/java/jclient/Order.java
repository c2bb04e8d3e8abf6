package jclient;

/**
 * An order of this run; its model is the order info whose listeners show it.
 */
public interface Order {
    OrderInfo getModel();
}
