package trader.common;

import java.awt.Component;

import javax.swing.JLabel;

import jclient.ClientApp;
import standin.BrokerServer;

/** The labels naming the accounts the client is connected to. */
public class InfoLabels {
	public static Component create() {
		StringBuilder text = new StringBuilder();
		for (BrokerServer.Account a : ClientApp.getInstance().server().accounts())
			text.append(text.length() == 0 ? "Account: " : ", ").append(a.id).append(" (").append(a.currency).append(')');
		return new JLabel(text.toString());
	}
}
