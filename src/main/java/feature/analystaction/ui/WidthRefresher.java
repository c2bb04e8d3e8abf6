/*
 * On a configuration change, recomputes the shared ticker width, applies it to every period panel
 * and then refreshes each panel; the content-change path only sets the width.
 */
package feature.analystaction.ui;

import java.util.List;

import trader.configuration.ConfigurationListener;

class WidthRefresher implements ConfigurationListener {
	final AnalystActionPanel owner;

	WidthRefresher(AnalystActionPanel owner) {
		this.owner = owner;
	}

	@Override
    public void configurationChanged() {
        int width = AnalystActionPanel.computeWidthOf(owner);
        List<PeriodPanel> panels = AnalystActionPanel.panelListOf(owner);
        for (PeriodPanel panel : panels) {
            panel.setColumnWidth(width);
            panel.refresh();
        } 
    }
}
