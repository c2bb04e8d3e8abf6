package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

/** Settings of a page table: the window flag fits the columns of every page to its width. */
public class TableSettingsMenu extends JMenu {
	final CustomTable table;

	public TableSettingsMenu(CustomTable table) {
		super("Table Settings");
		this.table = table;
		final WindowFlagAdapter flag = new WindowFlagAdapter(this);
		final JCheckBoxMenuItem item = new JCheckBoxMenuItem("Fit Columns to Window", flag.getWindowFlag());
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				flag.setWindowFlag(item.isSelected());
				ClientApp.getInstance().pages().applyTableFlag();
			}
		});
		add(item);
	}
}
