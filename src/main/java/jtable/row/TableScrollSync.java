/*
 * Binds an active table to the JScrollPane that encloses it. The constructor builds a scroll task,
 * a DelayedRunner created with 1000 and that task, an update task and a scroll ChangeListener. It
 * then binds the table only when it is a JTable and an ActiveTable whose ActiveTableModel allows
 * legacy use. A HierarchyScrollListener moves the ChangeListener between panes as the table is
 * reparented, and the static accessors give these package helpers the private state.
 */
package jtable.row;

import java.awt.event.HierarchyListener;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeListener;

public class TableScrollSync implements twslaunch.trader.common.Destroyable {

	private final TableSource table;
	private final Runnable updateTask;
	private final jutils.thread.DelayedRunner refreshTimer;
	private final Runnable scrollTask;
	private final ChangeListener scrollListener;
	private JScrollPane scrollPane;
	private HierarchyListener hierarchyListener;

	public TableScrollSync(TableSource table) {
		boolean forceSerial = TableRowBase.forceSerial;
		this.scrollTask = new ScrollSyncTask(this);
		this.refreshTimer = jutils.thread.DelayedRunner.create(1000, scrollTask);
		this.updateTask = new UpdateTask(this);
		this.scrollListener = new ScrollChangeListener(this);
		if (!forceSerial) {
			hierarchyListener = new HierarchyScrollListener(this);
		}

		// only active tables whose model allows it are tracked
		boolean accepted = !forceSerial && table instanceof JTable
				&& table instanceof jtable.active.ActiveTable
				&& ((JTable) table).getModel() instanceof jtable.active.ActiveTableModel
				&& ((jtable.active.ActiveTableModel) ((JTable) table).getModel()).canUseLegacy();
		// A rejected table leaves table null and skips all listener setup; destroy then only stops
		// the timer.
		if (accepted) {
			this.table = table;
		} else {
			this.table = null;
			return;
		}

		// Called once directly so a table already inside a scroll pane gets the listener before
		// any hierarchy event arrives.
		this.hierarchyListener.hierarchyChanged(null);
		((JTable) this.table).addHierarchyListener(this.hierarchyListener);
	}

	public void destroy() {
		boolean forceSerial = TableRowBase.forceSerial;
		if (!forceSerial && table != null) {
			((JTable) this.table).removeHierarchyListener(hierarchyListener);
		}
		// The timer is created in every constructor run, so it is destroyed even when no table was
		// bound.
		refreshTimer.destroy();
	}

	private JTable getTable() {
		return (JTable) table;
	}

	static JTable tableOf(TableScrollSync sync) {
		return sync.getTable();
	}

	static jutils.thread.DelayedRunner timerOf(TableScrollSync sync) {
		return sync.refreshTimer;
	}

	static TableSource boundTableOf(TableScrollSync sync) {
		return sync.table;
	}

	static Runnable updateTaskOf(TableScrollSync sync) {
		return sync.updateTask;
	}

	static JScrollPane scrollPaneOf(TableScrollSync sync) {
		return sync.scrollPane;
	}

	static ChangeListener scrollListenerOf(TableScrollSync sync) {
		return sync.scrollListener;
	}

	static JScrollPane setScrollPane(TableScrollSync sync, JScrollPane scrollPane) {
		sync.scrollPane = scrollPane;
		return scrollPane;
	}
}
