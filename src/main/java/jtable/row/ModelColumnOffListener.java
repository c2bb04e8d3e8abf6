/*
 * Panel action that turns off the model columns of a row panel.
 */
package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

class ModelColumnOffListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.disableModel();
    }
}
