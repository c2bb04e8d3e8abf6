package jclient;

/** New data arrived for a contract. */
public class DataEvent {
    private final int m_conid;

    public DataEvent(int conid) {
        m_conid = conid;
    }

    public int getConid() { return m_conid; }
}
