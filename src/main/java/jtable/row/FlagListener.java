package jtable.row;

import jclient.ClientApp;
import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Shows or hides the flag on a panel as the display setting says.
 */
class FlagListener implements PanelAction {
    public void apply(RowPanel panel) {
        if (ClientApp.instance().settings().display().isFlagEnabled()) {
            panel.enableFlag();
        } else {
            panel.disableFlag();
        }
    }
}
