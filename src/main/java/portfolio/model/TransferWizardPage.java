/*
 * Each opening builds the layout again, with a new currency table plus the wizard's shared
 * position list and include-all box. It then starts a daemon thread that loads every account of
 * the account model. When loading returns, showGroups runs on the event thread, fills the list and
 * table from the wizard's groups and clears the loading text. dispose removes the components, so
 * the next opening can add them again.
 */
package portfolio.model;

import feature.wizard.WizardPage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import ji18n.Language;

/**
 * The wizard's page: the position groups, the currency table and the include-all box. Showing it
 * loads the source accounts off the event thread.
 */
class TransferWizardPage extends WizardPage {
    private final PositionsTransferWizard wizard;
    private final CurrencyTableModel currencies = new CurrencyTableModel();
    private final JLabel status = new JLabel(Language.translate("Loading"));

    TransferWizardPage(PositionsTransferWizard wizard) {
        setLayout(new BorderLayout());
        this.wizard = wizard;
    }

    @Override
    protected void onOpen() {
        final JTable table = new JTable();
        this.currencies.install(table);
        table.setPreferredScrollableViewportSize(new Dimension(240, 100));
        final JPanel south = new JPanel(new BorderLayout());
        south.add(PositionsTransferWizard.withTitledBorder(new JScrollPane(table), Language.translate("Currencies")), BorderLayout.CENTER);
        south.add(PositionsTransferWizard.includeAllBoxOf(this.wizard), BorderLayout.SOUTH);
        add(this.status, BorderLayout.NORTH);
        add(PositionsTransferWizard.withTitledBorder(PositionsTransferWizard.positionListOf(this.wizard), Language.translate("Positions")), BorderLayout.CENTER);
        add(south, BorderLayout.SOUTH);
        // The load runs off the event thread, and the daemon flag keeps a load that is still
        // running from holding the JVM open.
        final Thread loader = new Thread("Positions transfer loader") {
            public void run() {
                PositionsTransferWizard.loadAccountsOf(TransferWizardPage.this.wizard, PositionsTransferWizard.accountModelInstance().getAccounts());
                // Swing components must only be touched on the event thread, so the results are
                // shown through invokeLater.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        showGroups();
                    }
                });
            }
        };
        loader.setDaemon(true);
        loader.start();
    }

    void showGroups() {
        PositionsTransferWizard.positionListOf(this.wizard).setGroups(PositionsTransferWizard.positionGroupsOf(this.wizard).values());
        // The currency table gets its own list copied from the map's values.
        this.currencies.setRows(new ArrayList(PositionsTransferWizard.currencyGroupsOf(this.wizard).values()));
        // A single space blanks the text while the label keeps its line height.
        this.status.setText(" ");
    }

    void dispose() {
        removeAll();
    }
}
