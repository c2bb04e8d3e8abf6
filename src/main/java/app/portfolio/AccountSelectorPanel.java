/*
 * Shows two combo boxes: one lists the master account followed by every account of the session's
 * account models, preselected on the current account, and one offers what to show. The item combo
 * starts with the basic entries. Any later pick in the account combo becomes the client's current
 * account.
 */
package app.portfolio;

import feature.configure.AccountEntry;

import jaccount.def.AccountSpec;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import ji18n.Language;

import jclient.ClientApp;

/**
 * Chooses the current account of the session and what to show of it; only the master account,
 * which holds the models, offers the models.
 */
public class AccountSelectorPanel extends JPanel {
    private static final Object[] BASIC_ITEMS = {Language.translate("Positions"), Language.translate("Cash")};
    /**
     * Reuses the two basic objects, so a selected Positions or Cash entry is the same object in
     * either list.
     */
    private static final Object[] ALL_ITEMS = {BASIC_ITEMS[0], BASIC_ITEMS[1], Language.translate("Models")};
    private final JComboBox accountCombo = new JComboBox();
    private final JComboBox itemCombo = new JComboBox(BASIC_ITEMS);

    public AccountSelectorPanel() {
        super(new FlowLayout(FlowLayout.LEFT));
        final String master = ClientApp.getInstance().getSession().getMasterAccount();
        // Registered before the items are added and the selection is set, so it also hears those
        // changes.
        accountCombo.addActionListener(new ComboBoxResetListener(this, master));
        accountCombo.addItem(master);
        for (Iterator iterator = ClientApp.getInstance().getSession().getAccountModels().getAccounts().iterator(); iterator.hasNext();) {
            accountCombo.addItem(((AccountEntry) iterator.next()).getAccountId());
        }
        // If the current account's id is not among the items, the non-editable combo keeps its
        // first entry, the master, selected.
        accountCombo.setSelectedItem(ClientApp.getInstance().getCurrentAccount().getAccountId());
        // Added only after setup, so filling and preselecting the combo never switches the current
        // account; each later pick sets a spec with the chosen id and a null second argument.
        accountCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                ClientApp.getInstance().getAccountManager().setCurrentAccountSpec(new AccountSpec((String) accountCombo.getSelectedItem(), null));
            }
        });
        add(accountCombo);
        add(itemCombo);
    }

    static JComboBox getAccountCombo(AccountSelectorPanel panel) {
        return panel.accountCombo;
    }

    static JComboBox getItemCombo(AccountSelectorPanel panel) {
        return panel.itemCombo;
    }

    static Object[] getAllItems() {
        return ALL_ITEMS;
    }

    static Object[] getBasicItems() {
        return BASIC_ITEMS;
    }
}
