/*
 * Keeps three listener collections: change listeners, update listeners for every position, and
 * update listeners grouped by contract id in sets created on demand. Only the change listeners are
 * handed out, through getListeners.
 */
package app.portfolio;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.event.ChangeListener;

import jutils.ListenerSet;

/**
 * Holds the change listeners of a portfolio and its update listeners, for all positions or per conId.
 */
class ListenerHub {
    private final ListenerSet listeners = new ListenerSet();
    private final Set updateListeners = new ListenerSet();
    /**
     * Keys are boxed conIds; each value is a ListenerSet.
     */
    private final Map updateListenersByConId = new HashMap();

    ListenerHub(Object owner) {
    }

    void addListener(ChangeListener listener) {
        listeners.add(listener);
    }

    void removeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    void addUpdateListener(UpdateListener listener) {
        updateListeners.add(listener);
    }

    /**
     * Only this method is synchronized, so two threads cannot both create the set for one new
     * conId and lose a listener.
     */
    synchronized void addUpdateListenerForConId(UpdateListener listener, int conId) {
        Set set = (Set) updateListenersByConId.get(Integer.valueOf(conId));
        if (set == null) {
            set = new ListenerSet();
            updateListenersByConId.put(Integer.valueOf(conId), set);
        }
        set.add(listener);
    }

    ListenerSet getListeners() {
        return listeners;
    }
}
