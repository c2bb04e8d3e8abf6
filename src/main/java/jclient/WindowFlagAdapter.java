package jclient;

/**
 * Maps the window flag onto the launch options' table flag, read and written through the menu's
 * table.
 */
class WindowFlagAdapter implements feature.ui.WindowFlagModel {

	WindowFlagAdapter(TableSettingsMenu menu) {
		this.menu = menu;
	}

	public void setWindowFlag(boolean windowFlag)
	{		
		CustomTable._access$1100(menu.table).getSettings().getLaunchOptions().setTableFlag(windowFlag);
	}

	public boolean getWindowFlag()
	{		
		return CustomTable._access$1200(menu.table).getSettings().getLaunchOptions().isTableFlag();
	}

	final TableSettingsMenu menu;
}
