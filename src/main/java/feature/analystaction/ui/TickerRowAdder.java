/*
 * Looks up the Ticker_Row configuration plugin by name and registers the panel's configuration
 * listener under its id. If the plugin is missing, it logs an error and registers nothing, so
 * configuration changes never refresh the width.
 */
package feature.analystaction.ui;

import feature.configure.ConfigurationPlugin;

import jutils.NumberUtils;

class TickerRowAdder implements Runnable {
	final AnalystActionPanel owner;

	TickerRowAdder(AnalystActionPanel owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
        ConfigurationPlugin plugin = AnalystActionPanel.client().configurationPlugins().find("Ticker_Row");
        if (plugin == null) {
            NumberUtils.logError("ConfigurationPlugin not found: Ticker_Row");
        } else {
            AnalystActionPanel.client().addConfigurationListener(plugin.getId(), AnalystActionPanel.listenerOf(owner));
        }
    }
}
