/*
 * A toolbar rebuilt from its ToolbarSetting each time onSetupDone runs. It calls the subclass's
 * onPrepare hook, clears the bar, adds one button per setting item labelled with the item's text,
 * and shows the bar only when the app's settings enable the toolbar. The constructor calls the
 * abstract onInit hook, so a subclass's onInit runs before that subclass's own field initialisers.
 * When the setting asks for a custom font, every button gets it.
 */
package jtoolbar;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import belvalio.ToolbarSetting;
import jclient.ClientApp;

/**
 * A window's toolbar: one button per item of its setting. The default item opens the main menu.
 */
public abstract class JtsToolbar extends JToolBar {
	public static final Object DEFAULT_ITEM = "Menu";

	protected ToolbarSetting setting;

	protected JtsToolbar(ToolbarSetting setting, boolean bar) {
		this.setting = setting;
		// A toolbar built as a bar cannot be dragged off; any other toolbar may float.
		setFloatable(!bar);
		setOpaque(false);
		onInit();
	}

	protected abstract void onInit();

	protected abstract void onPrepare(ClientApp app);

	public void onTabAdded(trader.tab.TabModel tab) {}

	/** Rebuilds the buttons from the setting. */
	public void onSetupDone(ClientApp app) {
		onPrepare(app);
		removeAll();
		for (Object item : setting.getItems()) {
			final JButton button = new JButton(String.valueOf(item));
			button.setFont(getToolbarFont());
			// Matches by identity or by equality, so an equal "Menu" string read from the setting
			// also gets the menu action.
			if (item == DEFAULT_ITEM || DEFAULT_ITEM.equals(item))
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						pelbetec.MainWinHotkeyMgr.showMenu(button);
					}
				});
			add(button);
		}
		setVisible(app.getSettings().isToolbarEnabled());
		revalidate();
		repaint();
	}

	protected Font getToolbarFont() {
		return setting.usesCustomFont() ? new Font(getFontName(), Font.PLAIN, getFontSize()) : getFont();
	}

	public ToolbarSetting getFontSettings() { return setting; }

	public String getFontName() { return setting.getFontName(); }

	public int getFontSize() { return setting.getFontSize(); }

	public int getButtonsWidth() {
		int width = 0;
		// Sums the preferred widths of the current children; for example, buttons of 60 and 45
		// give 105.
		for (Component c : getComponents()) width += c.getPreferredSize().width;
		return width;
	}

	public JComponent getHolderComponent() { return (JComponent) getParent(); }
}
