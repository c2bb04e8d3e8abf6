package jclient;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** Holds the main window's toolbar, with the given horizontal and vertical gaps. */
class ToolbarHolderPanel extends JPanel {
	ToolbarHolderPanel(MainWindow owner, int hgap, int vgap) {
		setBorder(BorderFactory.createEmptyBorder(vgap, hgap, vgap, hgap));
	}
}
