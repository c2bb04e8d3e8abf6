package feature.analystaction.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A combo change publishes the selection; it is stored unless events are suppressed.
 */
class SelectionActionListener implements ActionListener {
	final AnalystActionToolPanel owner;

	SelectionActionListener(AnalystActionToolPanel owner) {
		this.owner = owner;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
        AnalystActionToolPanel.publishSelectionOf(owner, !AnalystActionToolPanel.isSuppressEvents(owner));
    }
}
