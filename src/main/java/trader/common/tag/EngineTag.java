package trader.common.tag;

import ji18n.Language;

/** Tags of the research engine; the text is the language text of the key. */
public enum EngineTag {
    FETCH_TITLE("Fetching_Research"),
    RESEARCH_TITLE("Research"),
    SEARCH_LABEL("Search");

    private final String m_key;

    EngineTag(String key) { m_key = key; }

    public String text() { return Language.get(m_key); }
}
