/*
 * Runs a symbol lookup on the server and hands the contract ids it finds to the callback as the
 * SYMBOL page. resolve turns an entry back into the client's contract.
 */
package jsecdef;

import jclient.ClientApp;
import jclient.OrderInfo;
import jclient.SelectOperation;
import jclient.SelectPage;

import standin.BrokerServer;

/**
 * Looks contracts up by symbol on the server and resolves the entries found.
 */
public class SelectService {
	private final SelectionCallback m_callback;

	public SelectService(SelectionCallback callback) {
		m_callback = callback;
	}

	public void select(String symbol) {
		SecurityList list = new SecurityList();
		for (BrokerServer.Contract c : ClientApp.getInstance().server().lookup(symbol, "SYMBOL")) {
			list.add(new SecurityEntry(c.conid));
		}
		// Called even when no contract matches, with an empty list.
		m_callback.onResult(SelectPage.SYMBOL, list, SelectOperation.SELECT);
	}

	public void cancel() {
		// Only forwards to the callback, because select has already returned by the time cancel
		// can be called.
		m_callback.onCancel();
	}

	public OrderInfo resolve(SecurityEntry entry) {
		return ClientApp.getInstance().getContract(entry.getConid());
	}
}
