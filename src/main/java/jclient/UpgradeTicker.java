/*
 * Scrolls text one character per 150 ms timer tick, showing at most 24 characters.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

/** Scrolls its text through a fixed-width label; the index says how far it has scrolled. */
public class UpgradeTicker extends JLabel {
	private static final int WIDTH = 24;
	private String m_text = "";
	private int m_index;

	public UpgradeTicker() {
		new Timer(150, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				step();
			}
		}).start();
	}

	@Override
	public void setText(String text) {
		// Three spaces separate the end from the restart; setText(null) stops scrolling but leaves
		// the last shown text.
		m_text = text == null ? "" : text + "   ";
		m_index = 0;
		step();
	}

	private void step() {
		if (m_text == null || m_text.isEmpty()) return;
		m_index = (m_index + 1) % m_text.length();
		// Doubling lets the window wrap: "AB   " at index 4 shows " AB  ".
		String twice = m_text + m_text;
		super.setText(twice.substring(m_index, m_index + Math.min(WIDTH, m_text.length())));
	}

	public int getIndex() { return m_index; }
}
