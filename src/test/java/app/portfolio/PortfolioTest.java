/*
 * Tests the portfolio book: that it mirrors the stub server's positions for the current account
 * and saves them as XML, how a change of size is classified, that refresh empties the book while
 * notifying listeners, and how replace, remove and an empty batch behave. The recorder listener
 * adds "BATCH" or "CHANGE" to a list for each event, so the order and count of notifications can
 * be asserted.
 */
package app.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import jaccount.PortfolioType;
import jaccount.def.AccountSpec;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ClientApp;

import jfix.PositionBatch;

import org.junit.Test;

import portfolio.BatchStartEvent;
import portfolio.PortfolioChangeEvent$EventType;

import standin.BrokerServer;

import twslaunch.jutils.XmlWriter;

public class PortfolioTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List events = new ArrayList();
    private final ChangeListener recorder = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            events.add(e instanceof BatchStartEvent ? "BATCH" : "CHANGE");
        }
    };

    @Test
    public void theBookHoldsTheCurrentAccountsPositionsAndSavesThemAsXml() throws Exception {
        final BrokerServer server = BrokerServer.get() != null ? BrokerServer.get() : BrokerServer.load("stubs/sample-data.xml");
        ClientApp.getInstance().getSession().start();
        // An empty task run with invokeAndWait returns only after the event thread has handled
        // what starting the session queued.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        final Portfolio book = ClientApp.getInstance().getPortfolio();
        final BrokerServer.Account account = server.account(book.getAccountSpec().getAccountId());
        for (BrokerServer.Position position : account.positions) {
            // Each server position must appear in the book with the same quantity.
            assertEquals(position.quantity, book.getPositionValue(position.conid, account.id), 0);
            assertTrue(book.getPosition(position.conid).getMarketPrice() != Double.MAX_VALUE);
        }
        final StringWriter xml = new StringWriter();
        book.saveTo(new XmlWriter(xml));
        assertTrue(xml.toString().startsWith("<Portfolio><entry key="));
        // Entry keys take the form conid/accountId, as the expected key text shows.
        assertTrue(xml.toString().contains("key=\"" + account.positions.get(0).conid + "/" + account.id + "\""));
    }

    @Test
    public void classifiesEachChangeOfSizeWithinTheZeroTolerance() {
        final Portfolio portfolio = new Portfolio(PortfolioType.ACCOUNT);
        assertEquals(PortfolioChangeEvent$EventType.s_ADD, portfolio.classifyChange(0, 100));
        assertEquals(PortfolioChangeEvent$EventType.s_MODIFY, portfolio.classifyChange(100, 150));
        // 1e-12 counts as zero, so shrinking to it is a removal; going from UNSET_VALUE to zero
        // adds nothing.
        assertEquals(PortfolioChangeEvent$EventType.s_REMOVE, portfolio.classifyChange(150, 1e-12));
        assertEquals(PortfolioChangeEvent$EventType.s_NOT_ADDED, portfolio.classifyChange(Portfolio.UNSET_VALUE, 0));
    }

    @Test
    public void refreshTellsOfEachPositionThenOnceMoreAndEmptiesTheBook() {
        final Portfolio portfolio = new Portfolio(PortfolioType.ACCOUNT);
        portfolio.updatePosition(1, 100);
        portfolio.updatePosition(2, 0);
        portfolio.addPortfolioListener(recorder);
        portfolio.refreshPositions();
        // Two positions give two change events plus one more, three in all.
        assertEquals(3, events.size());
        assertEquals(0, portfolio.getPositionCount());
    }

    @Test
    public void replaceReportsThePreviousSizeAndRemoveNeedsAFlatStoredPosition() {
        final Portfolio portfolio = new Portfolio(PortfolioType.ACCOUNT);
        final Position held = new Position(7, 0.0D);
        held.setQuantity(100);
        portfolio.addPosition(held);
        portfolio.addPortfolioListener(recorder);
        try {
            // Removal needs a flat stored position, so the stored size of 100 makes this throw.
            portfolio.removePosition(held);
            fail("a non-zero position was removed");
        } catch (IllegalArgumentException expected) {
        }
        final Position flat = new Position(7, 0.0D);
        // Replace returns the previous size 100; the failed remove fired nothing and replace fired
        // one CHANGE. The stored position is now flat, so removing the same object succeeds.
        assertEquals(100, portfolio.replacePosition(flat), 0);
        assertEquals(Collections.singletonList("CHANGE"), events);
        portfolio.removePosition(held);
        assertTrue(portfolio.getOwnPositions().isEmpty());
    }

    @Test
    public void anEmptyBatchStartsAndEndsWithoutPositions() {
        final Portfolio portfolio = new PositionManager(new AccountSpec("U1", null));
        portfolio.addPortfolioListener(recorder);
        portfolio.updateFromBatch(new PositionBatch(Collections.EMPTY_LIST));
        assertEquals(Collections.singletonList("BATCH"), events);
        assertEquals(Portfolio.MODE_ALT, portfolio.getMode());
    }
}
