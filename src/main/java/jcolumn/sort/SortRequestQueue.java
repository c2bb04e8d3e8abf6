package jcolumn.sort;

import java.util.ArrayList;
import java.util.TreeSet;

import jclient.record.RecordRequest;

/**
 * The pending sort requests of a controller, oldest first.
 */
class SortRequestQueue {
    private final TreeSet m_requests = new TreeSet();

    synchronized void add(SortRequest request) {
        m_requests.add(request);
    }

    synchronized void remove(SortRequest request) {
        m_requests.remove(request);
    }

    /** Aborts every pending request. */
    void abortAll() {
        ArrayList pending;
        synchronized (this) {
            pending = new ArrayList(m_requests);
        }
        for (Object request : pending)
            ((RecordRequest) request).abort();
    }
}
