/*
 * Holds the session's executions in one list, filled from the server at construction and then
 * changed by server callbacks and by full rereads. The list is guarded by this object's lock, and
 * readers get a copy. After each change, the listeners registered when the notice runs are told on
 * the event thread, where they can read the list again.
 */
package jexec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import standin.BrokerServer;
import standin.ServerListener;

/**
 * The executions of this session, kept as the server reports them. Listeners hear each change on
 * the event thread.
 */
public class ExecutionStore implements ServerListener {
    private final BrokerServer m_server;
    private final List<BrokerServer.Execution> m_executions = new ArrayList<>();
    /**
     * Copy-on-write, so the loop in fireChanged can run while listeners are added or removed on
     * other threads.
     */
    private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<>();

    public ExecutionStore(BrokerServer server) {
        m_server = server;
        m_executions.addAll(server.executions());
        // From here on the server can call execution, below, which appends what it is given.
        server.addListener(this);
    }

    public synchronized List<BrokerServer.Execution> getExecutions() {
        // A copy, so callers can iterate it while server threads append.
        return new ArrayList<>(m_executions);
    }

    /** The symbol of an execution's contract. */
    public String getSymbol(BrokerServer.Execution execution) {
        BrokerServer.Contract contract = m_server.contract(execution.conid);
        // A contract the server does not know shows as its number; for example, conid 12345 gives
        // "12345".
        return contract != null ? contract.symbol : String.valueOf(execution.conid);
    }

    public void addListener(ChangeListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(ChangeListener listener) {
        m_listeners.remove(listener);
    }

    public void execution(BrokerServer.Execution execution) {
        synchronized (this) {
            m_executions.add(execution);
        }
        // Fired outside the lock, because listeners run later on the event thread and call
        // getExecutions, which takes the lock.
        fireChanged();
    }

    /** Reads the executions from the server again. */
    public void refresh() {
        synchronized (this) {
            // Clearing and refilling under one lock means no reader sees the list empty between
            // the two steps.
            m_executions.clear();
            m_executions.addAll(m_server.executions());
        }
        fireChanged();
    }

    private void fireChanged() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (ChangeListener l : m_listeners) {
                    l.stateChanged(new ChangeEvent(ExecutionStore.this));
                }
            }
        });
    }
}
