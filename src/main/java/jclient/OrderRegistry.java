/*
 * Tracks this session's orders, keyed by the server's order id in a LinkedHashMap, so getAll()
 * lists them in the order they were first seen. The constructor loads the orders the server
 * already has, then registers for status reports. Each report finds or creates the entry under
 * this object's lock, then on the Swing event thread updates it, tells its order listeners and
 * finally tells every ChangeListener. The change listeners sit in a copy-on-write list, so adding
 * or removing them needs no lock.
 */
package jclient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import standin.BrokerServer;
import standin.ServerListener;

/**
 * The orders placed in this session, in the order the server took them. Each status the server
 * reports reaches the order's listeners, then this registry's listeners on the event thread.
 */
public class OrderRegistry implements ServerListener {
    private final BrokerServer m_server;
    private final Map<Integer, PlacedOrder> m_orders = new LinkedHashMap<>();
    private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<>();

    public OrderRegistry(BrokerServer server) {
        m_server = server;
        // Known orders are loaded before the registry starts listening.
        for (BrokerServer.Order order : server.orders()) {
            entry(order);
        }
        server.addListener(this);
    }

    public synchronized List<OrderInfo> getAll() {
        // A copy, so callers can walk it without holding the lock while new orders arrive.
        return new ArrayList<>(m_orders.values());
    }

    /** The order with the server's id, or null. */
    public synchronized PlacedOrder get(int orderId) {
        return m_orders.get(orderId);
    }

    public void addListener(ChangeListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(ChangeListener listener) {
        m_listeners.remove(listener);
    }

    public void orderStatus(BrokerServer.Order order) {
        // The entry is found or made on the caller's thread; updating and notifying are left to
        // the event thread.
        final PlacedOrder info = entry(order);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                info.update();
                info.fireOrderChanged();
                for (ChangeListener l : m_listeners) {
                    // Each listener gets its own event whose source is this registry.
                    l.stateChanged(new ChangeEvent(OrderRegistry.this));
                }
            }
        });
    }

    private synchronized PlacedOrder entry(BrokerServer.Order order) {
        // A repeated status for the same id reuses the entry; only the first one builds it, with
        // the server's contract for the order's conid.
        PlacedOrder info = m_orders.get(order.id);
        if (info == null) {
            info = new PlacedOrder(order, m_server.contract(order.conid));
            m_orders.put(order.id, info);
        }
        return info;
    }
}
