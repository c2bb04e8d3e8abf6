/*
 * Keeps the item combo's list in step with the owner's account combo. When the selected account
 * equals the expected one, it installs the full item list; otherwise it installs the basic list.
 * Each swap is skipped when the current model's size already shows the wanted list is in place.
 */
package app.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

import jutils.NumberUtils;

class ComboBoxResetListener implements ActionListener {
    final String expectedAccount;
    final AccountSelectorPanel owner;

    ComboBoxResetListener(AccountSelectorPanel newOwner, String newExpectedAccount) {
        this.owner = newOwner;
        this.expectedAccount = newExpectedAccount;
    }

    public void actionPerformed(ActionEvent event) {
        final String selectedAccount = (String) AccountSelectorPanel.getAccountCombo(this.owner).getSelectedItem();
        if (NumberUtils.areEqual(this.expectedAccount, selectedAccount)) {
            // The full list is kept when the model already holds at least as many entries as the
            // full array, so a repeated event does not rebuild the model and reset the selection.
            if (AccountSelectorPanel.getItemCombo(this.owner).getModel().getSize() >= AccountSelectorPanel.getAllItems().length) {
                return;
            }
            AccountSelectorPanel.getItemCombo(this.owner).setModel(new DefaultComboBoxModel(AccountSelectorPanel.getAllItems()));
            return;
        }
        // A model no longer than the basic array counts as already basic.
        if (AccountSelectorPanel.getItemCombo(this.owner).getModel().getSize() <= AccountSelectorPanel.getBasicItems().length) {
            return;
        }
        AccountSelectorPanel.getItemCombo(this.owner).setModel(new DefaultComboBoxModel(AccountSelectorPanel.getBasicItems()));
    }
}
