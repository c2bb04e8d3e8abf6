package feature.calendars;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Opens a calendar window; calendars are not part of this program. */
public class ShowCalendarAction extends AbstractAction {
	public ShowCalendarAction(String title) { super(title); }

	public String getTitle() { return (String) getValue(NAME); }

	public void actionPerformed(ActionEvent e) { jclient.action.ui2menu.ViewItems.notInProgram(getTitle()); }
}
