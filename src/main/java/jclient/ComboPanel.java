package jclient;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/** A combo box that opens its list when it gets the focus. */
class ComboPanel extends JPanel {
	final JComboBox<Object> combo;

	ComboPanel(Object[] items) {
		super(new BorderLayout());
		combo = new JComboBox<>(items);
		combo.addFocusListener(new ComboFocusHandler(this));
		add(combo, BorderLayout.CENTER);
	}

	static JComboBox comboOf(ComboPanel panel) { return panel.combo; }

	static void setPopupVisible(ComboPanel panel, boolean visible) { panel.combo.setPopupVisible(visible); }
}
