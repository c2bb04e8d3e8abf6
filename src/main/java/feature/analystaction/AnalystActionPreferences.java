/*
 * Holds the current analyst-action query, starting at all regions for today. It notifies every
 * registered preferences listener when setQuery stores a query not equal to the current one.
 */
package feature.analystaction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import twslaunch.jutils.PreferencesListener;

/**
 * The stored analyst-action query; listeners hear when it changes.
 */
public class AnalystActionPreferences {
    /**
     * Copy-on-write list, so listeners can be added or removed during a notification loop without
     * breaking its iteration.
     */
    private final List<PreferencesListener> m_listeners = new CopyOnWriteArrayList<>();
    private AnalystActionQuery m_query = new AnalystActionQuery(AnalystActionRegion.ALL, AnalystActionPeriod.TODAY);

    public AnalystActionQuery getQuery() {
        return m_query;
    }

    public void setQuery(AnalystActionQuery query) {
        // An equal query, meaning the same region and period, is dropped without notifying. A null
        // query throws NullPointerException on this call.
        if (query.equals(m_query)) {
            return;
        }
        m_query = query;
        for (PreferencesListener listener : m_listeners) {
            listener.preferencesChanged();
        }
    }

    public void addListener(PreferencesListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(PreferencesListener listener) {
        m_listeners.remove(listener);
    }
}
