package jclient;

import java.util.LinkedHashSet;
import java.util.Set;

import standin.BrokerServer;
import trader.common.data.OrderDataCallback;

/** Finds contracts on the server by symbol, description, contract id or both of the first two. */
public class ContractLookup {
	private final BrokerServer m_server;

	ContractLookup(BrokerServer server) { m_server = server; }

	public void lookup(String text, OrderDataCallback callback) { lookup(text, "SYM", callback); }

	/** Hands each match to the callback as an order, or an error when nothing matches. */
	public void lookup(String text, String mode, OrderDataCallback callback) {
		Set<BrokerServer.Contract> found = new LinkedHashSet<>();
		if (text != null && !text.trim().isEmpty()) {
			if (!"DES".equals(mode) && !"CON".equals(mode)) found.addAll(m_server.lookup(text, "SYMBOL"));
			if ("DES".equals(mode) || "FTT".equals(mode)) found.addAll(m_server.lookup(text, "DESCRIPTION"));
			if ("CON".equals(mode)) found.addAll(m_server.lookup(text, "CONID"));
		}
		if (found.isEmpty()) callback.onError("No contract matches \"" + text + "\".");
		for (BrokerServer.Contract c : found) callback.onOrder(jclient.page.Pages.rowFor(c.conid));
	}
}
