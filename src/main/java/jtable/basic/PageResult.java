package jtable.basic;

/**
 * One page of sorted rows: their model indices and where the next page starts.
 */
public class PageResult {
    private final int[] m_rows;
    private final long m_bid;
    private final int m_nextOid;
    private final boolean m_last;

    public PageResult(int[] rows, long bid, int nextOid, boolean last) {
        m_rows = rows;
        m_bid = bid;
        m_nextOid = nextOid;
        m_last = last;
    }

    public int[] rows() { return m_rows; }

    public long bid() { return m_bid; }

    public int nextOid() { return m_nextOid; }

    public boolean isLast() { return m_last; }
}
