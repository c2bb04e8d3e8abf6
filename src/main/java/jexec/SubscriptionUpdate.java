package jexec;

/** A new quote of a subscribed currency. */
public class SubscriptionUpdate {
    public SubscriptionUpdate(String currency) {}
}
