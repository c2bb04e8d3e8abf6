/*
 * Holds one process-wide group of selection providers in a copy-on-write list, so adding and
 * removing are safe from any thread. The same provider can be added twice, and remove drops only
 * its first occurrence.
 */
package feature.group;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pelbetec.selection.SelectionProvider;

/**
 * A group of linked windows: the selection providers that follow each other.
 */
public class GroupSupport {
    private static final GroupSupport s_current = new GroupSupport();
    private final List<SelectionProvider> m_members = new CopyOnWriteArrayList<>();

    public static GroupSupport current() {
        return s_current;
    }

    public void add(SelectionProvider provider) {
        m_members.add(provider);
    }

    public void remove(SelectionProvider provider) {
        m_members.remove(provider);
    }
}
