/*
 * Shows the symbols of a set of contracts under a title, in a list that wraps vertically into
 * columns. setContracts sorts and de-duplicates a copy through SwingUtils. It skips the update
 * when the result has the same items as the current set; otherwise it stores the result and
 * refresh refills the symbols.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionTab;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import jclient.OrderInfo;

/**
 * A titled list of ticker symbols, sorted and without duplicates, in columns of a set width.
 */
public class TickerListPanel extends JComponent {

    private final DefaultListModel symbols = new DefaultListModel();
    private final JList list = new JList(symbols);
    private List contracts = new ArrayList();

    public TickerListPanel(AnalystActionTab tab, String label) {
        setLayout(new BorderLayout());
        JLabel title = new JLabel(label);
        SwingUtils.styleComponent(title);
        list.setLayoutOrientation(JList.VERTICAL_WRAP);
        // With VERTICAL_WRAP, a row count of -1 makes JList fit as many rows as the visible height
        // allows before starting a new column.
        list.setVisibleRowCount(-1);
        SwingUtils.applyTheme(list);
        SwingUtils.applyDefaultStyle(list);
        add(title, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(list);
        SwingUtils.applyDefaultStyle(scroll.getViewport());
        add(scroll, BorderLayout.CENTER);
    }

    public void setContracts(List newContracts) {
        // The caller's list is copied, so sorting never reorders it.
        List sorted = new ArrayList(newContracts);
        SwingUtils.sortUnique(sorted);
        // An unchanged set returns early, so the list is neither cleared nor repainted.
        if (SwingUtils.sameItems(sorted, contracts)) {
            return;
        }
        contracts = sorted;
        refresh();
    }

    public void setColumnWidth(int width) {
        // Fixes the width of each cell, which is the width of each wrapped column.
        list.setFixedCellWidth(width);
    }

    public void refresh() {
        symbols.clear();
        for (Object contract : contracts) {
            // Every stored contract must be an OrderInfo, or this cast throws.
            symbols.addElement(((OrderInfo) contract).getSymbol());
        }
        revalidate();
        repaint();
    }
}
