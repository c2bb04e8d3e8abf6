/*
 * Holds the current selection and a list of SelectionChangeListeners. setSelection replaces the
 * selection and notifies them, while onContentSelected only asks the host's tab to switch type and
 * leaves the stored selection unchanged.
 */
package feature.activitymonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a window's content selection. A pick in the header combo switches the tab, and every
 * change is passed to the listeners.
 */
public class ContentSelectionHandler {
    private final ActivityMonitorHost host;
    private final List listeners = new ArrayList();
    private ContentSelection selection;

    ContentSelectionHandler(ActivityMonitorHost host, ContentSelection selection) {
        this.host = host;
        this.selection = selection;
    }

    public ContentSelection getSelection() {
        return selection;
    }

    public void setSelection(ContentSelection selection) {
        this.selection = selection;
        // Iterates over a copy, so a listener may add or remove listeners while being notified;
        // listeners are told even when the new selection equals the old one.
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((SelectionChangeListener) it.next()).selectionChanged(selection);
        }
    }

    public void addListener(SelectionChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SelectionChangeListener listener) {
        listeners.remove(listener);
    }

    public void onContentSelected(ContentSelection selected) {
        host.getTab().setContentType(selected.getType());
    }
}
