/*
 * Opens the currency summary after a market buy of 10 of conid 4, which the table lists as SAP, on
 * the current account, and reads rendered cell text through column. Positions and cash are grouped
 * under a total row per currency and converted at the EUR rate; a quote change re-renders the
 * totals, header clicks reorder the groups, and switching the account refills the open table.
 * Every table read runs on the event thread.
 */
package jclient;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.*;

import org.junit.Test;

public class CurrencyTableTest {
	private static List<String> column(JTable t, int c) {
		List<String> out = new ArrayList<>();
		// The text comes from the prepared renderer component, trimmed, so it matches what is
		// drawn; this assumes each renderer is a JLabel.
		for (int r = 0; r < t.getRowCount(); r++) out.add(((JLabel) t.prepareRenderer(t.getCellRenderer(r, c), r, c)).getText().trim());
		return out;
	}

	@Test
	public void positionsAndCashGroupedByCurrencyConvertedAtTheLivePairRateAndSortedByHeaderClick() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		final ClientApp app = ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), new ji18n.messages.MessageBatch());
		standin.BrokerServer.Order sap = new standin.BrokerServer.Order();
		sap.account = app.getCurrentAccount().getAccountId();
		sap.conid = 4;
		sap.side = "BUY";
		sap.type = "MKT";
		sap.quantity = 10;
		app.server().placeOrder(sap);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { CurrencyTable.open(); }
		});
		JFrame frame = null;
		for (Frame f : Frame.getFrames()) if ("Currency Summary".equals(f.getTitle())) frame = (JFrame) f;
		final JTable t = (JTable) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
		final List<String> names = new ArrayList<>(), values = new ArrayList<>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { names.addAll(column(t, 0)); values.addAll(column(t, 7)); }
		});
		// A currency's rows follow its total row: SAP first, then Cash.
		int eur = names.indexOf("TOTAL   EUR");
		assertEquals("SAP", names.get(eur + 1));
		assertEquals("Cash", names.get(eur + 2));
		// Worked: (2,012.5 + 9,200) × 1.0841 = 11,212.5 × 1.0841 = 12,155.47.
		assertEquals("2,012.5 + 9,200 EUR at 1.0841", "12,155.47", values.get(eur));
		final int[] changes = {0};
		t.getModel().addTableModelListener(new javax.swing.event.TableModelListener() {
			public void tableChanged(javax.swing.event.TableModelEvent e) { changes[0]++; }
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The new last price is set first, then the quote change is fired, which must
				// reach the table model's listeners.
				app.getSession().getCurrencyOrderInfo("EUR").prices().setLast(1.1);
				app.getSession().getCurrencyOrderInfo("EUR").fireQuoteChanged();
			}
		});
		assertTrue(changes[0] > 0);
		values.clear();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				values.addAll(column(t, 7));
			}
		});
		// Worked: 11,212.5 × 1.1 = 12,333.75.
		assertEquals("11,212.5 EUR at the new last 1.1", "12,333.75", values.get(eur));
		// Two clicks on the same header flip the order: the first brings the EUR total to the top,
		// the second the USD total.
		for (String first : new String[] {"TOTAL   EUR", "TOTAL   USD"}) {
			SwingUtilities.invokeAndWait(new Runnable() {
				// The click lands 5 pixels inside column 2's header rectangle.
				public void run() { t.getTableHeader().dispatchEvent(new MouseEvent(t.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, t.getTableHeader().getHeaderRect(2).x + 5, 5, 1, false)); }
			});
			names.clear();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() { names.addAll(column(t, 0)); }
			});
			assertEquals(first, names.get(0));
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The account switch runs on the event thread; afterwards the test reads columns 1
				// and 2 of the same open table.
				app.getAccountManager().setCurrentAccountSpec(new jaccount.def.AccountSpec("U1002", null));
			}
		});
		final List<String> quantities = new ArrayList<>();
		names.clear();
		values.clear();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				names.addAll(column(t, 0));
				quantities.addAll(column(t, 1));
				values.addAll(column(t, 2));
			}
		});
		eur = names.indexOf("TOTAL   EUR");
		assertEquals("the open summary follows the account pick", "40", quantities.get(eur + 1));
		assertEquals("1,800", values.get(eur + 2));
		// The other account's rows include no AAPL.
		assertFalse(names.contains("AAPL"));
		final JFrame shown = frame;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { shown.dispose(); }
		});
	}
}
