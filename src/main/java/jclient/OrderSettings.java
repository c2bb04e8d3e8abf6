package jclient;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import norrivio.Attributes;
import norrivio.attribs.combo.ConvertLeg2ToMktOffset;
import norrivio.attribs.combo.ConvertLeg2ToMktTime1;
import norrivio.attribs.combo.ConvertLeg2ToMktTime2;
import norrivio.attribs.combo.DiscretionaryPercent;
import norrivio.attribs.combo.LeginPrio;
import norrivio.attribs.combo.MaxSegmentSize;

/**
 * Attribute values of one order by attribute class; the named setters store under their
 * attribute's class. Unset values read as MAX_VALUE.
 */
public class OrderSettings {
    private final Map<Object, Number> m_values = new HashMap<>();
    private final Attributes m_attributes = new Attributes();
    private final Map<String, String> m_parameters = new LinkedHashMap<>();
    private boolean m_allowed = true;

    /** Whether the order's attributes may still be changed (false once it is transmitted). */
    public boolean isAllowed() { return m_allowed; }

    public void setAllowed(boolean allowed) { m_allowed = allowed; }

    /** The attributes entered for the order. */
    public Attributes getAttributes() { return m_attributes; }

    /** The additional parameters the order is sent with, by key. */
    public Map<String, String> getParameters() { return m_parameters; }

    public double getDoubleSetting(Object key) {
        Number n = m_values.get(key);
        return n == null ? Double.MAX_VALUE : n.doubleValue();
    }

    public void setDoubleSetting(Object key, double value) { m_values.put(key, value); }

    public int getIntSetting(Object key) {
        Number n = m_values.get(key);
        return n == null ? Integer.MAX_VALUE : n.intValue();
    }

    public void setIntSetting(Object key, int value) { m_values.put(key, value); }

    public double getLowerBound() { return getDoubleSetting("LowerBound"); }

    public double getUpperBound() { return getDoubleSetting("UpperBound"); }

    public double getMktOffset() { return getDoubleSetting(ConvertLeg2ToMktOffset.class); }

    public void setMktOffset(double offset) { setDoubleSetting(ConvertLeg2ToMktOffset.class, offset); }

    public void setMktTime1(int time) { setIntSetting(ConvertLeg2ToMktTime1.class, time); }

    public void setMktTime2(int time) { setIntSetting(ConvertLeg2ToMktTime2.class, time); }

    public double getDiscretionaryPercent() { return getDoubleSetting(DiscretionaryPercent.class); }

    public void setDiscretionaryPercent(double percent) { setDoubleSetting(DiscretionaryPercent.class, percent); }

    public void setFirstFillLegIndex(int index) { setIntSetting(LeginPrio.class, index); }

    public void setMaxSegmentSize(int size) { setIntSetting(MaxSegmentSize.class, size); }
}
