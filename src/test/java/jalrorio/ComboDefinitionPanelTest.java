/*
 * Drives the combo definition window through its widgets. Each test points user.home at a new
 * temporary directory, starts the client on the sample data, opens the window on the event thread
 * and finds its frame by title. pick and press act on the event thread, choosing combo boxes by
 * their position in tree order and clicking buttons by their text. waitMessage polls the last
 * label in the tree up to 100 times, 50 ms apart, flushing the event queue each round, because
 * results arrive asynchronously.
 */
package jalrorio;

import static org.junit.Assert.*;

import java.awt.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.*;

import org.junit.*;

import jclient.ClientApp;
import jclient.PlacedOrder;

public class ComboDefinitionPanelTest {
	private Frame m_frame;

	@Before
	public void open() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), new ji18n.messages.MessageBatch());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { ComboDefinitionPanel.open(); }
		});
		// If several frames carry the title, the last one listed is kept; m_frame stays null if
		// none does.
		for (Frame f : Frame.getFrames()) if ("Combo Definition".equals(f.getTitle())) m_frame = f;
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { m_frame.dispose(); }
		});
	}

	private <T> List<T> all(Container c, Class<T> type, List<T> out) {
		// Only descendants are searched, not c itself; matches are added parent before child, in
		// component order.
		for (Component x : c.getComponents()) {
			if (type.isInstance(x)) out.add(type.cast(x));
			if (x instanceof Container) all((Container) x, type, out);
		}
		return out;
	}

	private void pick(final int box, final String value) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			// The box index counts combo boxes in tree order; the tests use indexes 0 to 4.
			public void run() { all(m_frame, JComboBox.class, new ArrayList<>()).get(box).setSelectedItem(value); }
		});
	}

	private void press(final String text) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Every button with this text is clicked, not just the first.
				for (JButton b : all(m_frame, JButton.class, new ArrayList<>())) if (text.equals(b.getText())) b.doClick();
			}
		});
	}

	private String waitMessage(String prefix) throws Exception {
		for (int i = 0; i < 100; i++) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {}
			});
			List<JLabel> labels = all(m_frame, JLabel.class, new ArrayList<>());
			// The status message is taken to be the last label in tree order.
			String text = labels.get(labels.size() - 1).getText();
			if (text.startsWith(prefix)) return text;
			Thread.sleep(50);
		}
		// fail throws, so the return after it only satisfies the compiler.
		fail("no message " + prefix);
		return null;
	}

	// An invalid cascade choice is refused; the combo's definition lists its legs; a definition
	// without a symbol says what is missing and cannot be ordered.
	@Test
	public void cascadeRejectsInvalidChoiceThenDefinesTheComboAndListsItsLegs() throws Exception {
		pick(0, "STK");
		pick(1, "SAP");
		pick(2, "IBIS");
		pick(3, "USD");
		// The stock choice of SAP, IBIS and USD is refused with an invalid-selection message.
		assertEquals("Invalid selection.", waitMessage("Invalid"));
		pick(0, "BAG");
		// Switching the first box to BAG sets the fifth box to "100".
		assertEquals("100", all(m_frame, JComboBox.class, new ArrayList<>()).get(4).getSelectedItem());
		press("Get Definition");
		assertEquals("AAPL 180/190 CALL SPREAD", waitMessage("AAPL"));
		ListModel legs = all(m_frame, JList.class, new ArrayList<>()).get(0).getModel();
		assertEquals("BUY 1 AAPL JAN15'27 180 CALL", legs.getElementAt(0).toString());
		assertEquals("SELL 1 AAPL JAN15'27 190 CALL", legs.getElementAt(1).toString());
		pick(0, "STK");
		press("Get Definition");
		assertEquals("Select Symbol.", waitMessage("Select"));
		// After the failed definition, every button labelled Place Order must be disabled.
		for (JButton b : all(m_frame, JButton.class, new ArrayList<>())) if (b.getText().equals("Place Order")) assertFalse(b.isEnabled());
	}

	// A placed two-leg combo goes as a limit order, fills leg by leg, and the summary shows each leg's fill as it comes.
	@Test
	public void placedTwoLegComboShowsItsLegByLegFillsInTheSummary() throws Exception {
		pick(0, "BAG");
		press("Get Definition");
		waitMessage("AAPL");
		press("Place Order");
		String html = waitMessage("<html>");
		// The first order in the registry must have gone to the server as type LMT.
		assertEquals("placed as the limit order at the ask", "LMT", ((PlacedOrder) ClientApp.getInstance().getOrderRegistry().getAll().get(0)).getServerOrder().type);
		assertTrue(html, html.contains("AAPL JAN15'27 190 CALL<sup>*</sup>"));
		// In the expected row, the first leg shows 1/1 filled and the second 0/1 with a shaded
		// cell.
		assertTrue("the first leg filled, the second not yet: " + html, html.contains("<td align=\"left\">1: E1</td><td align=\"right\">1</td><td align=\"right\">1/1</td><td align=\"right\" bgcolor=\"A0A8A0\">0/1</td>"));
		assertTrue(html, html.contains("Still to fill: AAPL JAN15'27 180 CALL 0, AAPL JAN15'27 190 CALL 1"));
		// The test ends only after the done message appears, or fails after the polling runs out.
		assertEquals("Combo order done.", waitMessage("Combo order done"));
	}
}
