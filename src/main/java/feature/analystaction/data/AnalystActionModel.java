package feature.analystaction.data;

import feature.analystaction.AnalystActionQuery;
import feature.analystaction.AnalystActionRegion;
import feature.analystaction.data.xml.AnalystActionContent;
import feature.analystaction.data.xml.AnalystActionItem;
import feature.analystaction.ui.PanelSlot;
import feature.analystaction.ui.PeriodEventListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ListModel;

import jclient.ClientApp;

/**
 * The analyst actions of the client and the query that picks the ones shown: one list per panel
 * slot, holding the actions of the slot's kind in the query's period and region. The actions come
 * from the server's analyst-action XML; setXml replaces them.
 */
public class AnalystActionModel {
    private static AnalystActionModel s_model;

    private final Map<PanelSlot, SlotListModel> m_lists = new EnumMap<>(PanelSlot.class);
    private final List<PeriodEventListener> m_listeners = new CopyOnWriteArrayList<>();
    private AnalystActionContent m_content;
    private AnalystActionQuery m_query;

    public AnalystActionModel(String xml) throws Exception {
        for (PanelSlot slot : PanelSlot.values()) {
            m_lists.put(slot, new SlotListModel());
        }
        m_query = ClientApp.getInstance().services().analystActionPreferences().getQuery();
        setXml(xml);
    }

    /** The client's model, loaded from the server when first asked for. */
    public static synchronized AnalystActionModel get() throws Exception {
        if (s_model == null) {
            s_model = new AnalystActionModel(ClientApp.getInstance().server().analystActionsXml());
        }
        return s_model;
    }

    /** Replaces the analyst actions by those of the XML text. */
    public void setXml(String xml) throws Exception {
        m_content = new AnalystActionContent(xml);
        refresh();
    }

    /** Fills the lists again and reports the content as changed, e.g. to a window just opened. */
    public void refresh() {
        fill();
        fire(ModelEvent.Type.CONTENT_CHANGED);
    }

    public AnalystActionContent getContent() {
        return m_content;
    }

    public ListModel getListModel(PanelSlot slot) {
        return m_lists.get(slot);
    }

    public AnalystActionQuery getQuery() {
        return m_query;
    }

    /** Shows the actions of the query; when store is set the query is also kept in the preferences. */
    public void setQuery(AnalystActionQuery query, boolean store) {
        m_query = query;
        if (store) {
            ClientApp.getInstance().services().analystActionPreferences().setQuery(query);
        }
        fill();
        fire(ModelEvent.Type.QUERY_CHANGED);
    }

    public void addListener(PeriodEventListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(PeriodEventListener listener) {
        m_listeners.remove(listener);
    }

    private void fill() {
        for (PanelSlot slot : PanelSlot.values()) {
            List<AnalystActionItem> list = new ArrayList<>();
            for (AnalystActionItem item : m_content.getEntries()) {
                if (item.getPeriod() == m_query.getPeriod() && slot.getKind().equals(item.getKind())
                        && (m_query.getRegion() == AnalystActionRegion.ALL || m_query.getRegion() == item.getRegion())) {
                    list.add(item);
                }
            }
            m_lists.get(slot).setItems(list);
        }
    }

    private void fire(ModelEvent.Type type) {
        ModelEvent event = new ModelEvent(type);
        for (PeriodEventListener listener : m_listeners) {
            listener.onEvent(event);
        }
    }
}
