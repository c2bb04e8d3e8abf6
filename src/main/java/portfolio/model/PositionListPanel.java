/*
 * Shows position groups in a scrolling list backed by a DefaultListModel. setGroups replaces the
 * content and dispose empties it, and callers read the user's selection through getList.
 */
package portfolio.model;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collection;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Lists the position groups of the source accounts; the selected ones are transferred.
 */
class PositionListPanel extends JPanel {
    private final DefaultListModel model = new DefaultListModel();
    private final JList list = new JList(this.model);

    PositionListPanel(PositionsTransferWizard wizard) {
        super(new BorderLayout());
        setPreferredSize(new Dimension(360, 160));
        add(new JScrollPane(this.list), BorderLayout.CENTER);
    }

    void setGroups(Collection groups) {
        // Clearing first makes each call a full replacement, so loading the same groups twice
        // leaves no duplicates.
        this.model.clear();
        for (Object group : groups) {
            this.model.addElement(group);
        }
    }

    static JList getList(PositionListPanel panel) {
        return panel.list;
    }

    void dispose() {
        this.model.clear();
    }
}
