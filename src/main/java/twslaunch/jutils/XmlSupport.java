package twslaunch.jutils;

import java.util.Iterator;
import java.util.Map;

/**
 * Writes common structures as XML.
 */
public class XmlSupport {
    /** Writes the map under the tag, one entry element per key with the value's text. */
    public static void writeMap(Map map, String tag, XmlWriter writer) {
        writer.startTag(tag);
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            writer.element("entry", String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        writer.endTag(tag);
    }
}
