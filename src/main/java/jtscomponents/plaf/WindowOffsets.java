package jtscomponents.plaf;

import java.awt.Frame;
import java.awt.Rectangle;

/** Moves the program's shown frames by an inset, e.g. up by the title bar height and back. */
public class WindowOffsets {
	private static final WindowOffsets s_instance = new WindowOffsets();

	public static WindowOffsets getInstance() { return s_instance; }

	public void apply(Rectangle inset) {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing()) f.setLocation(f.getX() - inset.width, f.getY() - inset.height);
		}
	}
}
