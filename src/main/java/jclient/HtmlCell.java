package jclient;

/** A cell of the combo summary table: its text, alignment and highlight. */
class HtmlCell {
    private final String m_text;
    private final boolean m_highlighted;

    HtmlCell(String text, boolean highlighted) {
        m_text = text;
        m_highlighted = highlighted;
    }

    boolean isHighlighted() { return m_highlighted; }

    String getAlign() { return "right"; }

    @Override
    public String toString() { return m_text; }
}
