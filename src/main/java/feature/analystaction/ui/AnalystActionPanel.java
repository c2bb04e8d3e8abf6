/*
 * Lays out six period panels, one per panel slot, as three rows of two, and keeps their ticker
 * columns at one shared width. The width is recomputed from the model's entries in two cases: when
 * the model reports a content change, and when the Ticker_Row configuration changes; each time one
 * value is pushed to every period panel. The configuration listener is added and removed through
 * deferred tasks. dispose must be called to destroy each period panel and to detach the model and
 * configuration listeners. The package-level static helpers let the listener and task classes
 * reach private state.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionTab;
import feature.analystaction.data.AnalystActionModel;
import feature.analystaction.data.xml.AnalystActionItem;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.ListModel;

import jclient.ClientApp;
import jclient.OrderInfo;

import jtscomponents.wintab.WinTab;

import jutils.NumberUtils;

import trader.configuration.ConfigurationListener;

import twslaunch.trader.common.Destroyable;

public class AnalystActionPanel extends JPanel {

    /**
     * Horizontal gap between the two panels of a row; PANEL_GAP is the vertical strut placed
     * between rows.
     */
    private static final int ROW_GAP = 5;
    private static final int PANEL_GAP = 5;
    private static final int STRUT_GAP = 5;

    private final WinTab tabs;
    private final AnalystActionModel data;

    /**
     * Holds the same panels as periodPanels; this list is walked to destroy them and the other to
     * set their width.
     */
    private List views = new ArrayList();

    private List periodPanels = new ArrayList();
    /**
     * Receives model events and calls onContentChanged only for content changes.
     */
    private PeriodEventListener contentListener = new ModelEventForwarder(this);
    
    /**
     * The same instance is added and later removed, so the deferred removal finds the listener
     * that was registered.
     */
    private final ConfigurationListener configListener = new WidthRefresher(this);

    /**
     * The measured width is that of this character repeated once per character of the longest
     * ticker.
     */
    private static final String WIDTH_CHAR = "W";

    private static final ClientApp getClient() {
        return ClientApp.instance();
    }

    public AnalystActionPanel(WinTab tabs) {
        this.tabs = tabs;
        // The tab's model is cast to the feature model, and the content listener is attached
        // before any period panel is created.
        data = (AnalystActionModel) this.tabs.getModel();
        data.addListener(contentListener);

        JPanel topRow = new JPanel(new GridLayout(1, 2, ROW_GAP, 0));
        SwingUtils.applyDefaultStyle(topRow);
        topRow.add(createPanel(PanelSlot.TOP_LEFT));
        topRow.add(createPanel(PanelSlot.TOP_RIGHT));
        
        JPanel middleRow = new JPanel(new GridLayout(1, 2, ROW_GAP, 0));
        SwingUtils.applyDefaultStyle(middleRow);
        middleRow.add(createPanel(PanelSlot.MIDDLE_LEFT));
        middleRow.add(createPanel(PanelSlot.MIDDLE_RIGHT));
        
        JPanel bottomRow = new JPanel(new GridLayout(1, 2, ROW_GAP, 0));
        SwingUtils.applyDefaultStyle(bottomRow);
        bottomRow.add(createPanel(PanelSlot.BOTTOM_LEFT));
        bottomRow.add(createPanel(PanelSlot.BOTTOM_RIGHT));
        
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        setOpaque(false);
        add(topRow);
        add(Box.createVerticalStrut(PANEL_GAP));
        add(middleRow);
        add(Box.createVerticalStrut(PANEL_GAP));
        add(bottomRow);
        SwingUtils.applyDefaultStyle(this);
        addConfigListenerLater();
    }

    /**
     * Each slot's panel shows that slot's list model, is labelled with the slot's string form, and
     * is recorded in both lists.
     */
    private JPanel createPanel(PanelSlot slot) {
        ListModel model = ((AnalystActionModel) tabs.getModel()).getListModel(slot);
        PeriodPanel panel = new PeriodPanel(slot.toString(), model, (AnalystActionTab) tabs);
        views.add(panel);
        periodPanels.add(panel);
        return panel;
    }
    
    /**
     * Destroys every panel first so their list models drop their listeners, then detaches from the
     * model and schedules removal of the configuration listener.
     */
    public void dispose() {
        for (Destroyable view : (List<Destroyable>) views) {
            view.destroy();
        }
        data.removeListener(contentListener);
        removeConfigListenerLater();
    }

    /**
     * Computes one width and gives it to every panel, so all ticker columns line up.
     */
    private void onContentChanged() {
        int width = computeWidth();
        for (PeriodPanel panel : (List<PeriodPanel>) periodPanels) {
            panel.setColumnWidth(width);
        }
    }

    /**
     * Finds the longest symbol among entries whose contract is not empty and has text, adds 5
     * characters if any contract is missing from the registry, and keeps at least 2. Example: a
     * longest symbol of 4 characters with all contracts registered gives 4, so the width of four
     * W's; with one unregistered it gives 9; with no entries it gives 2.
     */
    private int computeWidth() {
        int maxTickerLength = 0;
        boolean allKnown = true;
        Iterator entries = ((AnalystActionModel) tabs.getModel()).getContent().getEntries().iterator();
        while (entries.hasNext()) {
            AnalystActionItem entry = (AnalystActionItem)entries.next();
            OrderInfo contract = entry.getContract();
            if (!OrderInfo.isEmpty(contract) && NumberUtils.hasText(contract.getSymbol())) {
                maxTickerLength = Math.max(contract.getSymbol().length(), maxTickerLength);
            }
            if (!ClientApp.instance().services().contractRegistry().contains(contract)) {
                allKnown = false;
            }
        }

        // Extra room when any contract is missing from the registry
        maxTickerLength = Math.max(2, maxTickerLength + (allKnown ? 0 : 5));

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < maxTickerLength; i++) {
            buffer.append(WIDTH_CHAR);
        }
        return SwingUtils.measureTextWidth(buffer.toString());
    }

    private void addConfigListenerLater() {
        NumberUtils.invokeLater(new TickerRowAdder(this));
    }

    private void removeConfigListenerLater() {
        NumberUtils.invokeLater(new TickerRowUpdater(this));
    }

	/**
	 * Static entry points for the forwarder, width refresher and ticker-row tasks, which cannot
	 * call these private members directly.
	 */
	static void fireContentChanged(AnalystActionPanel owner) {
		owner.onContentChanged();
	}

	static int computeWidthOf(AnalystActionPanel owner) {
		return owner.computeWidth();
	}

	static List panelListOf(AnalystActionPanel owner) {
		return owner.periodPanels;
	}

	static ClientApp client() {
		return getClient();
	}

	static ConfigurationListener listenerOf(AnalystActionPanel owner) {
		return owner.configListener;
	}

}
