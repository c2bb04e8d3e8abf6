package jalrorio;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import jclient.ClientApp;
import jfix.ScaledComboPair;

public class ComboKeyTest {
	// A combo order's key equals the key of its conid, exchange and legs; a scaled key divides
	// the leg ratios by their common factor, once.
	@Test
	public void keyOfAComboOrderAndItsScaledPair() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), new ji18n.messages.MessageBatch());
		ConidExchangeComboKey key = new ConidExchangeComboKey(ClientApp.getInstance().getSession().getOrderInfo(100));
		ConidExchangeComboKey same = new ConidExchangeComboKey(100, "SMART", "11,1,BUY;12,1,SELL", null, 0, false, 0, 0, 0, 1, null);
		assertEquals(same, key);
		assertEquals(same.hashCode(), key.hashCode());
		ConidExchangeComboKey scaled = new ConidExchangeComboKey(100, "SMART", "11,2,BUY;12,4,SELL", null, 0, true, 0, 0, 0, 1, null);
		ScaledComboPair pair = scaled.createScaledPair();
		assertEquals("11,1,BUY;12,2,SELL", pair.getKey());
		assertEquals(2, pair.getFactor(), 0);
		assertEquals("the key scales once and keeps its factor", 2, scaled.createScaledPair().getFactor(), 0);
	}

	// Combo cells sort by value, then the higher sort character first.
	@Test
	public void comboCellsSortByValueThenHigherSortCharFirst() {
		ComboCell putLow = new ComboCell("P180", 180, 'P'), callLow = new ComboCell("C180", 180, 'C');
		ComboCell[] cells = {new ComboCell("C190", 190, 'C'), callLow, putLow, new ComboCell("P180b", 180, 'P')};
		Arrays.sort(cells, new RowComparator());
		assertEquals("[P180, P180b, C180, C190]", Arrays.toString(cells));
		assertEquals(0, new RowComparator().compare(putLow, cells[1]));
	}
}
