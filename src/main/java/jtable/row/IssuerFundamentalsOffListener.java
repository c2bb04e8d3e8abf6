package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when issuer fundamentals columns leave the layout.
 */
class IssuerFundamentalsOffListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.disableIssuerFundamentals();
    }
}
