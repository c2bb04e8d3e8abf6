/*
 * Lays out the model's components left to right, following each with an 8-pixel gap, including the
 * last.
 */
package jtable.basic;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * A row of the model's components.
 */
public class BasicPanel extends JComponent {
	public BasicPanel(BasicPanelModel model) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		for (Component item : model.getItems()) {
			add(item);
			add(Box.createHorizontalStrut(8));
		}
	}
}
