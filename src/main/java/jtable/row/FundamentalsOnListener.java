package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when fundamentals columns appear in the layout.
 */
class FundamentalsOnListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.enableFundamentals();
    }
}
