/*
 * Undoes TickerRowAdder: it finds the same Ticker_Row plugin and removes the panel's configuration
 * listener under its id, passing the same listener instance that was added. A missing plugin is
 * logged and nothing is removed.
 */
package feature.analystaction.ui;

import feature.configure.ConfigurationPlugin;

import jutils.NumberUtils;

class TickerRowUpdater implements Runnable {
	final AnalystActionPanel owner;

	TickerRowUpdater(AnalystActionPanel owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
        ConfigurationPlugin plugin = AnalystActionPanel.client().configurationPlugins().find("Ticker_Row");
        if (plugin == null) {
            NumberUtils.logError("ConfigurationPlugin not found: Ticker_Row");
            return;
        }

        AnalystActionPanel.client().removeConfigurationListener(plugin.getId(), AnalystActionPanel.listenerOf(owner));
    }
}
