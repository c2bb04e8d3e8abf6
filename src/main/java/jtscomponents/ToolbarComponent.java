package jtscomponents;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** One entry of a wrap panel: a component with its gaps and a layout priority. */
public class ToolbarComponent extends JPanel {
	private int m_priority;

	private ToolbarComponent(Component c, int hgap, int vgap) {
		super(new BorderLayout());
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(vgap, hgap, vgap, hgap));
		add(c, BorderLayout.CENTER);
	}

	public static ToolbarComponent wrap(Component c) { return wrap(c, 2, 1); }

	public static ToolbarComponent wrap(Component c, int hgap, int vgap) { return new ToolbarComponent(c, hgap, vgap); }

	public void setPriority(int priority) { m_priority = priority; }
}
