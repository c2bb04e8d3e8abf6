package feature.analystaction.data.xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The analyst actions of an XML text: an analystActions element holding action elements with
 * the attributes period, region, kind, conid, broker, from and to.
 */
public class AnalystActionContent {
    private final List<AnalystActionItem> m_entries = new ArrayList<>();

    public AnalystActionContent(String xml) throws Exception {
        NodeList actions = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getElementsByTagName("action");
        for (int i = 0; i < actions.getLength(); i++) {
            m_entries.add(new AnalystActionItem((org.w3c.dom.Element) actions.item(i)));
        }
    }

    public Collection<AnalystActionItem> getEntries() {
        return m_entries;
    }
}
