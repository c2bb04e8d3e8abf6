/*
 * On a configuration change, updates the owning ColumnVisibilityController at once, then passes a
 * ConfigRefreshTask built on this listener to NumberUtils.runLater.
 */
package jtable.row;

import jutils.NumberUtils;

import trader.configuration.ConfigurationListener;

class ConfigListener implements ConfigurationListener {
    final ColumnVisibilityController owner;

    ConfigListener(ColumnVisibilityController owner) {
        this.owner = owner;
    }

    public void configurationChanged() {
        owner.update();
        NumberUtils.runLater(new ConfigRefreshTask(this));
    }
}
