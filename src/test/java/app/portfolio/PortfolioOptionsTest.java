/*
 * Checks the account selector panel: the item combo lists every item for the master account and
 * only the basic items for another account, and it keeps its selection when the same account is
 * picked again. A display-option menu item must turn the setting on when clicked.
 */
package app.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JComboBox;

import feature.configure.AccountEntry;

import jclient.ClientApp;

import jutils.ToggleMenuItem;

import org.junit.Test;

import standin.BrokerServer;

public class PortfolioOptionsTest {
    @Test
    public void theAccountComboDrivesTheItemsAndTheMenuItemTheDisplayOption() throws Exception {
        // The stub server is loaded at most once, since another test may already have loaded it.
        if (BrokerServer.get() == null) {
            BrokerServer.load("stubs/sample-data.xml");
        }
        final List accounts = ClientApp.getInstance().getSession().getAccountModels().getAccounts();
        final AccountSelectorPanel panel = new AccountSelectorPanel();
        final JComboBox accountCombo = AccountSelectorPanel.getAccountCombo(panel);
        final JComboBox items = AccountSelectorPanel.getItemCombo(panel);
        assertEquals(AccountSelectorPanel.getAllItems().length, items.getItemCount());
        final String other = ((AccountEntry) accounts.get(0)).getAccountId();
        accountCombo.setSelectedItem(other);
        assertEquals(AccountSelectorPanel.getBasicItems().length, items.getItemCount());
        items.setSelectedIndex(1);
        // Picking the same account again must not rebuild the items, so index 1 survives.
        accountCombo.setSelectedItem(other);
        assertEquals(1, items.getSelectedIndex());
        accountCombo.setSelectedItem(ClientApp.getInstance().getSession().getMasterAccount());
        assertEquals(AccountSelectorPanel.getAllItems().length, items.getItemCount());

        final ToggleMenuItem option = new ToggleMenuItem(new ToggleAction(null, "option"));
        option.doClick();
        assertTrue(ClientApp.getInstance().getSettings().getDisplaySettings().isOptionEnabled());
    }
}
