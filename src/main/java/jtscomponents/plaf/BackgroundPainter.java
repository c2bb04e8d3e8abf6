/*
 * Fills the whole component with a vertical gradient that runs from a brighter to a darker shade
 * of the look and feel's panel background.
 */
package jtscomponents.plaf;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class BackgroundPainter implements Painter {
	public void paint(Graphics g, JComponent c) {
		Color base = UIManager.getColor("Panel.background");
		((Graphics2D) g).setPaint(new GradientPaint(0, 0, base.brighter(), 0, c.getHeight(), base.darker()));
		g.fillRect(0, 0, c.getWidth(), c.getHeight());
	}
}
