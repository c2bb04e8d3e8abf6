package jtscomponents;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;

/** Lays its children out left to right, starting a new row where the available width ends. */
public class WrapPanel extends JPanel {
	private int m_width;

	public WrapPanel() { super(null); }

	public void setAvailableWidth(int width) {
		m_width = width;
		revalidate();
	}

	@Override
	public Dimension getPreferredSize() { return new Dimension(m_width, flow(false)); }

	@Override
	public void doLayout() { flow(true); }

	/** Places (or only measures) the children; returns the height used. */
	private int flow(boolean place) {
		Insets in = getInsets();
		int max = Math.max(1, (m_width > 0 ? m_width : getWidth()) - in.left - in.right);
		int x = 0, y = in.top, row = 0;
		for (Component c : getComponents()) {
			if (!c.isVisible()) continue;
			Dimension d = c.getPreferredSize();
			int w = Math.min(d.width, max);
			if (x > 0 && x + w > max) {
				y += row;
				x = 0;
				row = 0;
			}
			if (place) c.setBounds(in.left + x, y, w, d.height);
			x += w;
			row = Math.max(row, d.height);
		}
		return y + row + in.bottom;
	}
}
