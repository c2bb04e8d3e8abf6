package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when model columns appear in the layout.
 */
class ModelColumnOnListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.enableModel();
    }
}
