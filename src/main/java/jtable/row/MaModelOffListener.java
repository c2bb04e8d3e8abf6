package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when MA model columns leave the layout.
 */
class MaModelOffListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.disableMaModel();
    }
}
