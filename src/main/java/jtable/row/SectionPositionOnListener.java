/*
 * Panel action that turns on section positioning for whichever panel it is applied to.
 */
package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

class SectionPositionOnListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.enableSectionPosition();
    }
}
