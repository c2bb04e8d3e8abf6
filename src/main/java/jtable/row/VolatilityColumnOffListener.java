package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when volatility columns leave the layout.
 */
class VolatilityColumnOffListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.disableVolatility();
    }
}
