package jexec;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.OrderInfo;
import jclient.QuoteListener;

import jutils.Listener;

/** The market data of a currency: its listeners hear each quote of the currency's pair. */
public class Subscription implements QuoteListener {
    private final String m_currency;
    private final List<Listener> m_listeners = new CopyOnWriteArrayList<>();

    public Subscription(String currency) {
        m_currency = currency;
    }

    public void addListener(Listener listener) { m_listeners.add(listener); }

    public void removeListener(Listener listener) { m_listeners.remove(listener); }

    @Override
    public void quoteChanged(OrderInfo pair) {
        for (Listener l : m_listeners) l.onUpdate(new SubscriptionUpdate(m_currency));
    }
}
