package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when fundamentals columns leave the layout.
 */
class FundamentalsOffListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.disableFundamentals();
    }
}
