package trader.tab;

import jclient.ActionHost;

/**
 * The action host of a tab's panel.
 */
public class TabActionHost implements ActionHost {
    private TabPanel m_panel;

    public TabActionHost(Object parent, TabPanel panel) {
        m_panel = panel;
    }

    public void destroy() {
        m_panel = null;
    }
}
