package pelbetec;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import jclient.ClientApp;
import jclient.MainWindow;
import jclient.action.ui2menu.ComponentMenu;
import jclient.page.PageId;
import jtscomponents.SubMenu;
import trader.common.tag.Tag;

/**
 * A sectioned popup menu of the main window. Subclasses build their items, then call finishMenu;
 * onShow runs each time the menu is shown.
 */
abstract class BaseHotkeyMenu extends JPopupMenu {
	private final List<JMenuItem> m_elements = new ArrayList<>();

	protected abstract void onShow();

	ClientApp getApp() { return ClientApp.getInstance(); }

	MainWinHotkeyMgr getHotkeyMgr() { return MainWinHotkeyMgr.getInstance(); }

	MainWinHotkeyMgr getHost() { return getHotkeyMgr(); }

	MainWindow getWindow() { return (MainWindow) getApp().getMainFrame(); }

	void addSection(Tag tag) { addIconSection(tag, null); }

	void addIconSection(Tag tag, Icon icon) {
		if (getComponentCount() > 0) addSeparator();
		JMenuItem header = new JMenuItem(String.valueOf(tag), icon);
		header.setFont(header.getFont().deriveFont(Font.BOLD));
		header.setEnabled(false);
		add(header);
	}

	void addSubmenu(SubMenu menu) { add(menu); }

	/** An action that opens the page, or runs the page's action. */
	Action pageAction(Object title, Icon icon, final PageId page) {
		return new AbstractAction(String.valueOf(title), icon) {
			public void actionPerformed(ActionEvent e) { getApp().pages().open(page); }
		};
	}

	JMenuItem toolsSubmenuItem() { return jclient.action.ui2menu.ViewItems.item("Option Analytics", null); }

	void registerElement(JMenuItem item) { m_elements.add(item); }

	void registerItem(ComponentMenu menu) { m_elements.add(menu); }

	void attachMenu(ComponentMenu menu) { menu.setEnabled(true); }

	/** Called once all items exist: from now on each show refreshes them. */
	void finishMenu() {
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				for (JMenuItem item : m_elements)
					if (item.getAction() != null) item.setEnabled(item.getAction().isEnabled());
				onShow();
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}

			public void popupMenuCanceled(PopupMenuEvent e) {}
		});
	}
}
