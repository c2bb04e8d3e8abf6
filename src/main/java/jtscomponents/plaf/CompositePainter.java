package jtscomponents.plaf;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/** Runs its painters in the order they were added. */
public class CompositePainter implements Painter {
	private final List<Painter> m_painters = new ArrayList<>();

	public void add(Painter painter) { m_painters.add(painter); }

	public void paint(Graphics g, JComponent c) {
		for (Painter p : m_painters) p.paint(g, c);
	}
}
