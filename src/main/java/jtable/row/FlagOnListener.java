package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when the flag turns on.
 */
class FlagOnListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.enableFlag();
    }
}
