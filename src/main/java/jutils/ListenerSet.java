package jutils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners that may change while it is being iterated.
 */
public class ListenerSet extends CopyOnWriteArraySet {
    /** @return an iterator over the listeners registered now; later changes do not affect it */
    public Iterator snapshotIterator() {
        return iterator();
    }
}
