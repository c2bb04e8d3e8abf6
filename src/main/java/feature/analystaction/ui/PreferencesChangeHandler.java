package feature.analystaction.ui;

import jclient.ClientApp;

import twslaunch.jutils.PreferencesListener;

/**
 * A query stored elsewhere is shown and published here, without storing it again.
 */
class PreferencesChangeHandler implements PreferencesListener {
	final AnalystActionToolPanel owner;

	PreferencesChangeHandler(AnalystActionToolPanel owner) {
		this.owner = owner;
	}

	@Override
    public void preferencesChanged() {
        AnalystActionToolPanel.setSuppressEvents(owner, true);
        owner.setSelection(ClientApp.getInstance().services().analystActionPreferences().getQuery());
        AnalystActionToolPanel.setSuppressEvents(owner, false);
    }
}
