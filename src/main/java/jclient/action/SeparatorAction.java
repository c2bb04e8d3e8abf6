package jclient.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.ClientApp;

/** Shows or hides the row separator lines of the trading pages. */
public class SeparatorAction extends AbstractAction {
	public SeparatorAction(Object source, Object target) {
		super("Row Separators");
		putValue(SELECTED_KEY, Boolean.TRUE);
	}

	public void actionPerformed(ActionEvent e) {
		ClientApp.getInstance().pages().setRowSeparators(Boolean.TRUE.equals(getValue(SELECTED_KEY)));
	}
}
