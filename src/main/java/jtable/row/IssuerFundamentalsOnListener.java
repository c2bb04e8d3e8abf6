package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when issuer fundamentals columns appear in the layout.
 */
class IssuerFundamentalsOnListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.enableIssuerFundamentals();
    }
}
