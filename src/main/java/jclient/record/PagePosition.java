package jclient.record;

/**
 * Where a page of sorted rows starts: the page number and the offset of its first row.
 */
public class PagePosition {
    public static final PagePosition FIRST = new PagePosition(0, 0);

    private final long m_bid;
    private final int m_oid;

    public PagePosition(long bid, int oid) {
        m_bid = bid;
        m_oid = oid;
    }

    public long bid() { return m_bid; }

    public int oid() { return m_oid; }
}
