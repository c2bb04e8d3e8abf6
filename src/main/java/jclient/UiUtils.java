package jclient;

import java.awt.Component;

/**
 * Small helpers for components.
 */
public class UiUtils {
	/** Lays the component out again and repaints it. */
	public static void refresh(Component component) {
		component.revalidate();
		component.repaint();
	}
}
