package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when MA model columns appear in the layout.
 */
class MaModelOnListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.enableMaModel();
    }
}
