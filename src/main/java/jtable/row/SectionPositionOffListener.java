package jtable.row;

import jclient.PanelAction;
import jclient.RowPanel;

/**
 * Applied when section position columns leave the layout.
 */
class SectionPositionOffListener implements PanelAction {
    public void apply(RowPanel panel) {
        panel.disableSectionPosition();
    }
}
