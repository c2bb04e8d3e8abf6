package jclient;

/** Hears quote changes of an order; a holder that needs nothing more implements nothing. */
public interface QuoteListener {
    default void quoteChanged(OrderInfo order) {}
}
