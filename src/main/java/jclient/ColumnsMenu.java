/*
 * Builds an "Add Column" menu with one item for each column the page offers. It listens to its own
 * opening and, each time, asks every item to recompute whether it should show. Items are added
 * only in the constructor, so each one is a ColumnMenuItem.
 */
package jclient;

import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jcolumn.Column;
import jcolumn.Layout;
import jclient.page.Page;

/** "Add Column": one item per column the page offers, shown while the column is not in the layout. */
public class ColumnsMenu extends JMenu implements MenuListener {
	final Page page;

	public ColumnsMenu(Page page) {
		super("Add Column");
		this.page = page;
		// The offered columns are read once here, so columns the page offers later get no item.
		for (Column c : page.getOfferedColumns()) add(new ColumnMenuItem(this, c));
		addMenuListener(this);
		// Runs the visibility pass once before the menu is first opened, so the items start out
		// right.
		menuSelected(null);
	}

	/**
	 * Gives the columns currently in the layout, which the items check their own column against.
	 */
	static Collection getVisibleColumns(ColumnsMenu menu, Layout layout) { return layout.getColumns(); }

	static Layout getLayout(ColumnsMenu menu) { return menu.page.getLayout(); }

	public void menuSelected(MenuEvent e) {
		// Repeated on each opening because the layout can gain or lose columns between openings.
		for (int i = 0; i < getItemCount(); i++) ((ColumnMenuItem) getItem(i)).updateVisibility();
	}

	public void menuDeselected(MenuEvent e) {}

	public void menuCanceled(MenuEvent e) {}
}
