package jclient;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Opens the panel's combo list once the focus has settled on it. */
class ComboFocusHandler extends FocusAdapter {
	final ComboPanel panel;

	ComboFocusHandler(ComboPanel panel) { this.panel = panel; }

	@Override
	public void focusGained(FocusEvent e) {
		if (!e.isTemporary()) UiQueue.getInstance().post(new PopupShowTask(this));
	}
}
