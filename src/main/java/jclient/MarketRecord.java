package jclient;

import java.util.Iterator;

import jclient.record.RecordListener;

import jutils.ListenerSet;

import standin.BrokerServer;

/**
 * The market data of a contract: a snapshot of its quote. Data listeners hear every update,
 * record listeners the first complete snapshot.
 */
public class MarketRecord implements RecObservable {
    private final ListenerSet m_dataListeners = new ListenerSet();
    private final ListenerSet m_recordListeners = new ListenerSet();
    private BrokerServer.Quote m_quote;
    private boolean m_complete;

    public boolean isComplete() { return m_complete; }

    public boolean hasData() { return m_quote != null; }

    public MomentarilyType getMomentarilyType() { return MomentarilyType.SNAPSHOT; }

    public BrokerServer.Quote quote() { return m_quote; }

    public void addListener(DataEventListener listener) { m_dataListeners.add(listener); }

    public void addRecordListener(RecordListener listener) { m_recordListeners.add(listener); }

    /** Removes a data or record listener. */
    public void removeListener(Object listener) {
        m_dataListeners.remove(listener);
        m_recordListeners.remove(listener);
    }

    /** Takes a quote; the first one completes the record. */
    public void update(BrokerServer.Quote quote) {
        m_quote = quote;
        changed(quote.conid);
    }

    /** The contract's data changed; the first change completes the record. */
    public void changed(int conid) {
        for (Iterator it = m_dataListeners.snapshotIterator(); it.hasNext();)
            ((DataEventListener) it.next()).onData(new DataEvent(conid));
        if (!m_complete) {
            m_complete = true;
            for (Iterator it = m_recordListeners.snapshotIterator(); it.hasNext();)
                ((RecordListener) it.next()).onComplete();
        }
    }
}
