/*
 * Checks delta reporting through DeltaDispatcher after starting the client on the sample data. The
 * logger records errors and deltas in a thread-safe list, each delta as "conid:delta", because
 * results can arrive from other threads. last waits up to about five seconds for a first entry,
 * drains the event queue, then returns the newest entry.
 */
package jalrorio.delta;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.junit.Test;

import jclient.ClientApp;
import jclient.OrderInfo;

public class DeltaDispatcherTest {
	private final List<String> m_log = new CopyOnWriteArrayList<>();

	private final DeltaLogger m_logger = new DeltaLogger() {
		public void error(String message) { m_log.add(message); }

		// Rounding to six places keeps the text stable: 0.41 - 0.62 computed in doubles is not
		// exactly -0.21, but it prints as -0.21 after rounding.
		public void deltaReady(int conid, double delta) { m_log.add(conid + ":" + Math.round(delta * 1e6) / 1e6); }
	};

	private static OrderInfo order(int conid) { return ClientApp.getInstance().getSession().getOrderInfo(conid); }

	private static void flush() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {}
		});
	}

	private String last() throws Exception {
		// The loop waits only while the log is empty; once any entry exists, the newest one is
		// returned after a flush.
		for (int i = 0; i < 100 && m_log.isEmpty(); i++) Thread.sleep(50);
		flush();
		return m_log.get(m_log.size() - 1);
	}

	// The delta of a single option, of a combo from its signed leg deltas, and none for a stock.
	@Test
	public void optionAndComboDeltasAreReportedAndAStockHasNone() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), new ji18n.messages.MessageBatch());
		new DeltaDispatcher().calculate(order(13), m_logger);
		assertEquals("a single option's quotes are subscribed on a fresh start", "1:0.38", last());
		m_log.clear();
		new DeltaDispatcher().calculate(order(1), m_logger);
		flush();
		assertTrue("a stock has no delta", m_log.isEmpty());
		new DeltaDispatcher().calculate(order(100), m_logger);
		// The combo's delta is the sell leg's 0.41 minus the buy leg's 0.62, giving -0.21.
		assertEquals("buy 180 call (0.62) counts negative, sell 190 call (0.41) positive", "1:-0.21", last());
		m_log.clear();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The handler is fed leg 12 before leg 11 on the event thread, and the combo delta
				// must come out the same.
				ModelDataHandler lookups = new ModelDataHandler(new ModelDeltaCalculator(order(100), m_logger));
				lookups.onOrder(ClientApp.getInstance().getMarketDataManager().subscribe(12));
				lookups.onOrder(ClientApp.getInstance().getMarketDataManager().subscribe(11));
			}
		});
		assertEquals("legs whose lookups answer in reverse order", "1:-0.21", last());
	}
}
