/*
 * Writes XML as one run of text with no newlines or indentation; endTag flushes, so each finished
 * element reaches the underlying writer.
 */
package twslaunch.jutils;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Writes XML elements to a character stream.
 */
public class XmlWriter {
    private final PrintWriter m_out;

    public XmlWriter(Writer out) {
        m_out = new PrintWriter(out);
    }

    public void startTag(String tag) {
        m_out.print("<" + tag + ">");
    }

    public void endTag(String tag) {
        m_out.print("</" + tag + ">");
        m_out.flush();
    }

    /** Writes {@code <tag key="key">text</tag>}. */
    public void element(String tag, String key, String text) {
        m_out.print("<" + tag + " key=\"" + escape(key) + "\">" + escape(text) + "</" + tag + ">");
    }

    private static String escape(String text) {
        // The ampersand goes first so the entities added after it are not escaped twice.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
