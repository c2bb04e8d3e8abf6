package trader.common.tag;

/**
 * Wire tags of order fields.
 */
public enum TagType {
    /** Profit (trailing) offset. */
    TR("TR");

    private final String m_key;

    TagType(String key) { m_key = key; }

    public String getKey() { return m_key; }
}
