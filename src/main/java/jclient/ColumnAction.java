/*
 * A menu action named by the column's title that, when chosen, adds that column to the page of the
 * menu it belongs to.
 */
package jclient;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jcolumn.Column;

/** Adds its column to the menu's page. */
class ColumnAction extends AbstractAction {
	private final ColumnsMenu m_menu;
	private final Column m_column;

	ColumnAction(ColumnsMenu menu, Column column) {
		super(column.getTitle());
		m_menu = menu;
		m_column = column;
	}

	/**
	 * Goes through the menu's page field, so the action always adds to the page the menu was built
	 * for.
	 */
	public void actionPerformed(ActionEvent e) { m_menu.page.addColumn(m_column); }
}
