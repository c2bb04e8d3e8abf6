/*
 * Builds ComboSummary HTML after starting the client on the sample data. context pairs an order's
 * info with a BUY of 10 for the current account. segment makes an execution segment holding fill
 * sizes for legs 11 and 12.
 */
package jclient;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import jexec.ComboSegment;

public class ComboSummaryTest {
	private static OrderContext context(int conid) {
		ClientApp app = ClientApp.getInstance();
		return new OrderContext(app.getSession().getOrderInfo(conid), new OrderCreator(app.getCurrentAccount(), "BUY", 10));
	}

	private static ComboSegment segment(String execId, int size11, int size12) {
		ComboSegment segment = new ComboSegment(execId);
		segment.put(11, size11);
		segment.put(12, size12);
		return segment;
	}

	// Only a two-leg combo gets a summary; it lists the filled segments only, and a total row
	// follows once there are two of them.
	@Test
	public void summaryOnlyForATwoLegComboWithATotalRowAfterTwoFilledSegments() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), new ji18n.messages.MessageBatch());
		ComboSummary summary = new ComboSummary(context(100));
		// E2 has zero fills on both legs, so it is left out; numbering counts only the listed
		// segments.
		summary.putSegments(new ArrayList<>(Arrays.asList(segment("E1", 4, -3), segment("E2", 0, 0))));
		String one = summary.buildHtmlSummary();
		assertTrue(one, one.contains("1: E1") && !one.contains("E2"));
		// No "<tr>" may follow the E1 row, so no total row is drawn for a single segment.
		assertTrue("no total row for one segment: " + one, one.indexOf("<tr>", one.indexOf("1: E1")) < 0);
		// putSegments adds to the segments already held, so E3 is numbered 2 and a total row
		// follows it.
		summary.putSegments(new ArrayList<>(Arrays.asList(segment("E3", 2, 2))));
		String two = summary.buildHtmlSummary();
		assertTrue("a total row after the second segment: " + two, two.contains("2: E3") && two.indexOf("<tr>", two.indexOf("2: E3")) > 0);
		ComboSummary stock = new ComboSummary(context(1));
		stock.putSegments(new ArrayList<>(Arrays.asList(segment("E4", 4, 4))));
		// Conid 1 is not a two-leg combo, so no summary is built.
		assertNull(stock.buildHtmlSummary());
	}
}
