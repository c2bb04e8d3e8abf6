package jclient;

import java.awt.Dimension;

import javax.swing.JFrame;

/** Gives a frame a usable size the first time it is laid out. */
class FrameSetup {
	static void apply(JFrame frame) {
		if (frame.getWidth() < 400 || frame.getHeight() < 300) {
			frame.setSize(900, 650);
			frame.setLocationByPlatform(true);
		}
		frame.setMinimumSize(new Dimension(400, 300));
	}
}
