package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when the flag turns off.
 */
class FlagOffListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.disableFlag();
    }
}
