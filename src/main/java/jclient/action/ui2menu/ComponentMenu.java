/*
 * Lists the frames that are visible when the menu opens, rebuilding the list on each opening;
 * choosing an item brings that frame back from minimized and to the front.
 */
package jclient.action.ui2menu;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/** Lists the program's open windows; choosing one brings it to the front. */
public class ComponentMenu extends JMenu implements MenuListener {
	public ComponentMenu() {
		super("Windows");
		addMenuListener(this);
	}

	public void menuSelected(MenuEvent e) {
		// Drops the items from the last opening, so entries never pile up.
		removeAll();
		for (final Frame f : Frame.getFrames()) {
			// Hidden frames get no item.
			if (!f.isVisible()) continue;
			JMenuItem item = add(f.getTitle());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent a) {
					f.setExtendedState(Frame.NORMAL);
					f.toFront();
				}
			});
		}
	}

	public void menuDeselected(MenuEvent e) {}

	public void menuCanceled(MenuEvent e) {}
}
