/*
 * Maps the window flag model onto the table flag in the launch options of the app that owns the
 * menu's table, reading and writing it directly.
 */
package jclient;

class WindowFlagAdapter implements feature.ui.WindowFlagModel {

	WindowFlagAdapter(TableSettingsMenu menu) {
		this.menu = menu;
	}

	public void setWindowFlag(boolean windowFlag)
	{		
		CustomTable.appOf(menu.table).getSettings().getLaunchOptions().setTableFlag(windowFlag);
	}

	public boolean getWindowFlag()
	{		
		return CustomTable.appOf(menu.table).getSettings().getLaunchOptions().isTableFlag();
	}

	final TableSettingsMenu menu;
}
