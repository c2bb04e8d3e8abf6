package jtscomponents;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** Gives a header panel and its children the common spacing. */
public class PanelStyler {
	public static void apply(JPanel panel) {
		panel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		for (Component c : panel.getComponents()) {
			if (c instanceof JComponent) ((JComponent) c).setOpaque(false);
		}
	}
}
