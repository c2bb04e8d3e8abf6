package feature.analystaction.data;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The analyst actions of one panel slot; a new set of items is reported as a contents change.
 */
class SlotListModel extends AbstractListModel {
    private List m_items = new ArrayList();

    public int getSize() {
        return m_items.size();
    }

    public Object getElementAt(int index) {
        return m_items.get(index);
    }

    void setItems(List items) {
        m_items = items;
        fireContentsChanged(this, 0, Math.max(0, m_items.size() - 1));
    }
}
