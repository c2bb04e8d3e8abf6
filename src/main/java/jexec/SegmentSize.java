package jexec;

/** The size of one leg in a fill segment, and the execution that updated it last. */
public class SegmentSize {
    private int m_size;
    private String m_execId;

    public SegmentSize(int size) {
        m_size = size;
    }

    public int getSize() { return m_size; }

    public void setSize(int size) { m_size = size; }

    public String getExecId() { return m_execId; }

    public void setExecId(String execId) { m_execId = execId; }
}
