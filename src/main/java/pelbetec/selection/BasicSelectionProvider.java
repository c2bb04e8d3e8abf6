/*
 * Keeps a table, an active flag and the groups this provider has joined. addGroup and removeGroup
 * update both sides, this list and the group's own membership. dispose leaves every group and then
 * drops the table.
 */
package pelbetec.selection;

import feature.group.GroupSupport;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * The selection of one table, shared with the groups it joins while active.
 */
public class BasicSelectionProvider implements SelectionProvider {
    private final List<GroupSupport> m_groups = new ArrayList<>();
    private JTable m_table;
    private boolean m_active = true;

    public BasicSelectionProvider(Object owner, Context context, JTable table) {
        m_table = table;
    }

    public BasicSelectionProvider(Object owner, Context context) {
        this(owner, context, null);
    }

    public void setTable(JTable table) {
        m_table = table;
    }

    public void setActive(boolean active) {
        m_active = active;
    }

    public void addGroup(GroupSupport group) {
        m_groups.add(group);
        group.add(this);
    }

    public void removeGroup(GroupSupport group) {
        m_groups.remove(group);
        group.remove(this);
    }

    public void dispose() {
        // Iterates a copy because removeGroup edits m_groups, and editing the list being looped
        // over would throw ConcurrentModificationException.
        for (GroupSupport g : new ArrayList<>(m_groups)) {
            removeGroup(g);
        }
        m_table = null;
    }
}
