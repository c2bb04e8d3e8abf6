/*
 * Lays out the Analyst Actions content, with the period panel grid in the centre and the
 * region-grouped list in a scroll pane on the east side. The list registers a listener on each of
 * the model's slot lists when it is built. Call dispose once the tab is discarded so that the
 * panel and the list release what they hold.
 */
package feature.analystaction;

import feature.analystaction.data.AnalystActionModel;
import feature.analystaction.ui.AnalystActionList;
import feature.analystaction.ui.AnalystActionPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jtscomponents.wintab.WinTab;

/**
 * The content of the Analyst Actions window: the grid of period panels and the region-grouped
 * list of all actions shown.
 */
public class AnalystActionTab extends JPanel implements WinTab {

    private final AnalystActionModel model;
    private final AnalystActionPanel panel;
    private final AnalystActionList list;

    public AnalystActionTab(AnalystActionModel model) {
        // The BorderLayout leaves a 5-pixel horizontal gap between the grid and the list.
        super(new BorderLayout(5, 0));
        this.model = model;
        panel = new AnalystActionPanel(this);
        list = new AnalystActionList(model);
        add(panel, BorderLayout.CENTER);
        add(new JScrollPane(list), BorderLayout.EAST);
        // The tab must be focusable so that AnalystActionWindow.focusContent can give it focus
        // with requestFocusInWindow.
        setFocusable(true);
    }

    public Object getModel() {
        return model;
    }

    public void dispose() {
        panel.dispose();
        list.dispose();
    }
}
