package jexec;

/** A fill of one leg contract. */
public class OrderFill {
    private final int m_conid;
    private final int m_size;

    public OrderFill(int conid, int size) {
        m_conid = conid;
        m_size = size;
    }

    public int getConid() { return m_conid; }

    public int getSize() { return m_size; }
}
