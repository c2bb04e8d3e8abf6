package pelbetec;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Sets an alarm on the selected row; alarms are not part of this program. */
class SetAlarmAction extends AbstractAction {
	SetAlarmAction() { super("Set Alarm"); }

	public void actionPerformed(ActionEvent e) { jclient.action.ui2menu.ViewItems.notInProgram("Set Alarm"); }
}
