/*
 * Relays issuer changes and additions for the held combo to the UI queue as an IssuerRefreshTask;
 * update start and end events are ignored.
 */
package jclient;

class IssuerListener implements feature.company.issuer.IssuerChangeListener {
	
	IssuerListener(IssuerCombo combo) {
		issuerCombo = combo;
	}

	public void onIssuerUpdateStart(OrderInfo containingOrder, String updateType) {
	}

	public void onIssuerUpdateEnd(OrderInfo containingOrder, String updateType) {
	}

	public void onIssuerChanged(OrderInfo containingOrder, feature.company.issuer.Issuer existingIssuer) {
		refreshIssuers();
	}

	public void onIssuerAdded(OrderInfo containingOrder, feature.company.issuer.Issuer newIssuer) {
		refreshIssuers();
	}

	/**
	 * Posting defers the refresh to the UI queue instead of running it inside the callback.
	 */
	private void refreshIssuers() {
		UiQueue.getInstance().post(new IssuerRefreshTask(this));
	}

	final IssuerCombo issuerCombo;
}
