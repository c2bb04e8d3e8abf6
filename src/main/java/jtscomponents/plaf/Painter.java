/*
 * Paints onto a component's graphics; CompositePainter runs several painters in sequence.
 */
package jtscomponents.plaf;

import java.awt.Graphics;
import javax.swing.JComponent;

public interface Painter {
	void paint(Graphics g, JComponent c);
}
