/*
 * Builds one label that lists the server's accounts as id and currency, for example "Account: A1
 * (USD), A2 (EUR)". With no server or no accounts, the text is empty.
 */
package trader.common;

import java.awt.Component;

import javax.swing.JLabel;

import jclient.ClientApp;
import standin.BrokerServer;

/** The labels naming the accounts the client is connected to. */
public class InfoLabels {
	public static Component create() {
		StringBuilder text = new StringBuilder();
		BrokerServer server = ClientApp.getInstance().server();
		// The prefix is written only while the builder is still empty, so later accounts get a
		// comma instead.
		for (BrokerServer.Account a : server == null ? new java.util.ArrayList<BrokerServer.Account>() : server.accounts())
			text.append(text.length() == 0 ? "Account: " : ", ").append(a.id).append(" (").append(a.currency).append(')');
		return new JLabel(text.toString());
	}
}
