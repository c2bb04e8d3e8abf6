/*
 * Panel action that turns on the volatility columns of a row panel.
 */
package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

class VolatilityColumnOnListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.enableVolatility();
    }
}
