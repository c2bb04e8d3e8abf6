package jexec;

import java.util.HashMap;
import java.util.Map;

/** One fill of a combo order: per leg contract, the size filled in it. */
public class ComboSegment {
    private final String m_execId;
    private final Map<Integer, SegmentSize> m_sizes = new HashMap<>();

    public ComboSegment(String execId) {
        m_execId = execId;
    }

    public String getExecId() { return m_execId; }

    public void put(int conid, int size) { m_sizes.put(conid, new SegmentSize(size)); }

    public SegmentSize getSegmentSize(int conid) { return m_sizes.get(conid); }

    /** A segment counts as filled once a leg has a size in it. */
    public boolean isFilled() {
        for (SegmentSize size : m_sizes.values()) {
            if (size.getSize() != 0) return true;
        }
        return false;
    }
}
