package portfolio.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import jclient.ClientApp;

import org.junit.Test;

import standin.BrokerServer;

public class PositionsTransferWizardTest {
    @Test
    public void loadsTheSourceAccountsAndTransmitsTheTransferOrders() throws Exception {
        // An already loaded server is reused, so accounts and orders left by earlier tests remain.
        final BrokerServer server = BrokerServer.get() != null ? BrokerServer.get() : BrokerServer.load("stubs/sample-data.xml");
        // Orders that exist before the transfer are skipped when counting, so only this run's
        // orders are checked.
        final int before = server.orders().size();
        final PositionsTransferWizard wizard = new PositionsTransferWizard("Growth");
        PositionsTransferWizard.loadAccountsOf(wizard, ClientApp.getInstance().getSession().getAccountModels().getAccounts());

        final Set conIds = new HashSet();
        int positions = 0;
        // Every account after the first is treated as a source.
        final List<BrokerServer.Account> sources = server.accounts().subList(1, server.accounts().size());
        for (BrokerServer.Account account : sources) {
            for (BrokerServer.Position position : account.positions) {
                // Only nonzero positions count; the set removes repeated contract ids, giving one
                // expected position group per contract.
                if (position.quantity != 0) {
                    conIds.add(position.conid);
                    positions++;
                }
            }
        }
        assertEquals(conIds.size(), PositionsTransferWizard.positionGroupsOf(wizard).size());
        final CurrencyGroup euro = (CurrencyGroup) PositionsTransferWizard.currencyGroupsOf(wizard).get("EUR");
        // The EUR group must hold one entry per source account.
        assertEquals(sources.size(), CurrencyGroup.getPositions(euro).size());

        final List groups = new ArrayList(PositionsTransferWizard.positionGroupsOf(wizard).values());
        PositionsTransferWizard.positionListOf(wizard).setGroups(groups);
        final JList list = PositionListPanel.getList(PositionsTransferWizard.positionListOf(wizard));
        list.setSelectionInterval(0, groups.size() - 1);
        CurrencyGroup.setIncluded(euro, true);
        // Because "-1000" is stored as -10.0, a percentage of 0.1 matches an entered 10.
        CurrencyGroup.setPercentage(euro, 0.1);
        wizard.buildTransfers(null);
        // Five empty event-thread tasks let work queued by buildTransfers run before the server's
        // orders are read.
        for (int i = 0; i < 5; i++) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
        }

        final List<BrokerServer.Order> orders = server.orders().subList(before, server.orders().size());
        // The expected count is twice the sum of source positions and sources: for 3 sources
        // holding 5 nonzero positions, that is 2 × (5 + 3) = 16 orders.
        assertEquals(2 * (positions + sources.size()), orders.size());
        final BrokerServer.Account source = sources.get(0);
        boolean sold = false;
        for (BrokerServer.Order order : orders) {
            // At least one order must be a filled SELL by the first source of its first position's
            // contract.
            sold |= source.id.equals(order.account) && order.conid == source.positions.get(0).conid && "SELL".equals(order.side) && "Filled".equals(order.status);
        }
        assertTrue(sold);

        // the buys landed in the model, where the next run of the wizard finds them
        final PositionsTransferWizard next = new PositionsTransferWizard("Growth");
        PositionsTransferWizard.loadAccountsOf(next, ClientApp.getInstance().getSession().getAccountModels().getAccounts());
        int held = 0;
        for (Object group : PositionsTransferWizard.positionGroupsOf(next).values()) {
            for (Object position : PositionGroup.getPositions((PositionGroup) group)) {
                // Only positions whose account is a model are counted, and that count must equal
                // the number of source positions.
                held += ((app.portfolio.Position) position).getAccount().isModel() ? 1 : 0;
            }
        }
        assertEquals(positions, held);
    }
}
