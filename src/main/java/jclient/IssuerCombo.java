package jclient;

import javax.swing.JComboBox;

/** The issuers of the contracts on the pages; kept up to date as rows are added. */
class IssuerCombo extends JComboBox<Object> {
	private boolean m_refreshing;

	IssuerCombo() {
		ClientApp.getInstance().pages().addIssuerListener(new IssuerListener(this));
		refresh();
	}

	void refresh() {
		m_refreshing = true;
		Object selected = getSelectedItem();
		removeAllItems();
		for (Object issuer : ClientApp.getInstance().pages().issuers()) addItem(issuer);
		setSelectedItem(selected);
		m_refreshing = false;
	}

	boolean isRefreshing() { return m_refreshing; }
}
