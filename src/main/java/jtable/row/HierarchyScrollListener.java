/*
 * Keeps the owner's scroll ChangeListener on the vertical scroll bar model of the JScrollPane that
 * currently encloses the bound table. When a different ancestor pane is found, the listener leaves
 * the old model and joins the new one. The new pane is then stored in the owner, or null when
 * there is none.
 */
package jtable.row;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

class HierarchyScrollListener implements HierarchyListener {
	final TableScrollSync owner;

	HierarchyScrollListener(TableScrollSync owner) {
		this.owner = owner;
	}

	/**
	 * The event is never read, so a null argument works; TableScrollSync calls it that way to
	 * attach the listener during construction.
	 */
	public void hierarchyChanged(HierarchyEvent event) {
		boolean forceSerial = TableRowBase.forceSerial;
		JScrollPane candidate = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class,
				(JTable) TableScrollSync.boundTableOf(owner));
		if (!forceSerial && candidate != TableScrollSync.scrollPaneOf(owner)) {
			if (TableScrollSync.scrollPaneOf(owner) != null) {
				TableScrollSync.scrollPaneOf(owner).getVerticalScrollBar().getModel()
						.removeChangeListener(TableScrollSync.scrollListenerOf(owner));
			}
			if (candidate != null) {
				candidate.getVerticalScrollBar().getModel().addChangeListener(TableScrollSync.scrollListenerOf(owner));
			}
			TableScrollSync.setScrollPane(owner, candidate);
		}
	}
}
