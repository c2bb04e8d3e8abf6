package trader.common.tag;

import ji18n.Language;

/** A named user-interface item; its text is the language text of its key. */
public class Tag {
    private final String m_key;

    public Tag(String key) { m_key = key; }

    public String getKey() { return m_key; }

    public String getId() { return m_key; }

    public String getText() { return Language.get(m_key); }

    public String getName() { return getText(); }

    public String getLabel() { return getText(); }

    public String withSuffix(String suffix) { return getText() + suffix; }

    @Override
    public String toString() { return getText(); }
}
