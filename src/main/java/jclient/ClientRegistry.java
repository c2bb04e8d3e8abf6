package jclient;

import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.ListenerSet;

/**
 * Announces that the data of an observed client, such as the position book, has changed; the event's
 * source is the client's type.
 */
public class ClientRegistry {
    private final ListenerSet m_listeners = new ListenerSet();

    public ClientRegistry getNotifier() {
        return this;
    }

    public void notifyChanged(IObservedEcClient$ClientType type) {
        final ChangeEvent event = new ChangeEvent(type);
        for (Iterator i = m_listeners.snapshotIterator(); i.hasNext();) {
            ((ChangeListener) i.next()).stateChanged(event);
        }
    }
}
