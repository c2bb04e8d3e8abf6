/*
 * Merges the model's six slot lists into one JList. rebuild walks each slot's items in PanelSlot
 * order, wraps each item in an AnalystEntry, and adds a RegionEntry the first time its region
 * appears. It then sorts everything with EntryComparator and reloads the displayed
 * DefaultListModel. One ModelChangeListener bound to this list is registered on every slot list,
 * and dispose removes it from the same lists.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionRegion;
import feature.analystaction.data.AnalystActionModel;
import feature.analystaction.data.xml.AnalystActionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * All analyst actions of the panels, grouped under a header per region.
 */
public class AnalystActionList extends JList {

    /**
     * Lists the three concrete regions and leaves out ALL; other classes of the package get it
     * through regionOrder().
     */
    private static final List REGION_ORDER = Arrays.asList(AnalystActionRegion.NORTH_AMERICA, AnalystActionRegion.EUROPE, AnalystActionRegion.ASIA);

    private final DefaultListModel entries = new DefaultListModel();
    /**
     * Keeps the slot lists that received the listener, so dispose removes it from exactly those.
     */
    private final List<ListModel> sources = new ArrayList<ListModel>();
    private final ModelChangeListener changeListener = new ModelChangeListener(this);

    public AnalystActionList(AnalystActionModel model) {
        setModel(entries);
        SwingUtils.applyTheme(this);
        SwingUtils.applyDefaultStyle(this);
        for (PanelSlot slot : PanelSlot.values()) {
            ListModel source = model.getListModel(slot);
            source.addListDataListener(changeListener);
            sources.add(source);
        }
        rebuild();
    }

    public void dispose() {
        for (ListModel source : sources) {
            source.removeListDataListener(changeListener);
        }
    }

    private void rebuild() {
        List list = new ArrayList();
        for (ListModel source : sources) {
            for (int i = 0; i < source.getSize(); i++) {
                AnalystActionItem item = (AnalystActionItem) source.getElementAt(i);
                // Searches the whole list built so far, so a region gets a single header even when
                // its actions come from several slots.
                if (!hasHeader(list, item.getRegion())) {
                    list.add(new RegionEntry(item.getRegion()));
                }
                list.add(new AnalystEntry(item));
            }
        }
        // Headers are added in first-seen order, so the comparator alone decides where each header
        // and action ends up.
        Collections.sort(list, new EntryComparator());
        // The shown entries are replaced only after the new list is fully built and sorted.
        entries.clear();
        for (Object entry : list) {
            entries.addElement(entry);
        }
    }

    private static boolean hasHeader(List list, AnalystActionRegion region) {
        for (Object entry : list) {
            if (entry instanceof RegionEntry && ((RegionEntry) entry).getHeaderRegion() == region) {
                return true;
            }
        }
        return false;
    }

    static boolean isRegionEntry(AnalystEntry entry) {
        return entry instanceof RegionEntry;
    }

    static List regionOrder() {
        return REGION_ORDER;
    }

    /**
     * Lets other classes of the package run the private rebuild.
     */
    static void rebuild(AnalystActionList list) {
        list.rebuild();
    }
}
