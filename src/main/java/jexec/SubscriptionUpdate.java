package jexec;

/** A new quote of a subscribed currency. */
public class SubscriptionUpdate {
    private final String m_currency;

    public SubscriptionUpdate(String currency) {
        m_currency = currency;
    }

    public String getCurrency() { return m_currency; }
}
