package jclient.selectmenu;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * A menu item that selects a contract.
 */
public class SelectMenuItem extends JMenuItem {
	public SelectMenuItem(String text, ActionListener action) {
		super(text);
		addActionListener(action);
	}
}
