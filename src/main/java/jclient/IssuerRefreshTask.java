/*
 * Rebuilds the listener's issuer combo from the pages' issuers when run.
 */
package jclient;

class IssuerRefreshTask implements Runnable {
	private final IssuerListener m_listener;

	IssuerRefreshTask(IssuerListener listener) { m_listener = listener; }

	public void run() { m_listener.issuerCombo.refresh(); }
}
