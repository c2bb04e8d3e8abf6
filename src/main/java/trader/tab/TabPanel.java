package trader.tab;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** The panel a tab shows; its content goes in the centre. */
public class TabPanel extends JPanel {
    public TabPanel() {
        super(new BorderLayout());
    }
}
