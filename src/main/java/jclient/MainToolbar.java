/*
 * Provides the main window's toolbar. It draws on the anchor window background, sits in the
 * window's toolbar holder, and takes its setting from the window once setup finishes. Adding a tab
 * pushes an update of the window's toolbar setting.
 */
package jclient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;

import belvalio.ToolbarSetting;

import jtoolbar.JtsToolbar;

public class MainToolbar extends JtsToolbar {
	protected MainToolbar(MainWindow window, ToolbarSetting toolbarSetting, boolean bar) {
		super(toolbarSetting, bar);
		owner = window;
    	setBackground( UIManager.getColor("AnchorWindow.background") );
	}

	@Override
	protected void onInit() {}

	@Override
	protected void onPrepare(ClientApp app) {}

	@Override
	public void onTabAdded(trader.tab.TabModel tab) {
		super.onTabAdded(tab);
		owner.getToolbarSetting().update();
	}

    @Override
    public void onSetupDone(ClientApp app) {
		// The setting is synced before super.onSetupDone so that the superclass setup sees the
		// window's setting.
		syncSetting();
        super.onSetupDone(app);
    }

	protected void syncSetting() { setting = owner.getToolbarSetting(); }

    @Override
    protected Font getToolbarFont() {
		Font result = super.getToolbarFont();
		// Unless a custom font is configured, the toolbar uses a bold font of the configured name
		// and size.
		if (!getFontSettings().usesCustomFont()) result = new Font( getFontName(), Font.BOLD, getFontSize() );
    	return result;
    }

    private Dimension computeSize() {
        int btnWidth = getButtonsWidth() + 50;
        Dimension prefDim = getPreferredSize();
        int btnHeight = prefDim.height;
        Insets ins = getInsets();
        int width = btnWidth + ins.left + ins.right + 10;
        int height = btnHeight + ins.top + ins.bottom;
        return new Dimension(width, height);
	}

	@Override
	public JComponent getHolderComponent() { return MainWindow.toolbarHolderOf(owner); }

    final MainWindow owner;
}
