/*
 * Draws a one-pixel line in the control shadow colour along the component's bottom edge.
 */
package jtscomponents.plaf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class BorderPainter implements Painter {
	public void paint(Graphics g, JComponent c) {
		g.setColor(UIManager.getColor("controlShadow"));
		g.drawLine(0, c.getHeight() - 1, c.getWidth(), c.getHeight() - 1);
	}
}
