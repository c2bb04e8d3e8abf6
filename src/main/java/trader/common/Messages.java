/*
 * Fixed user-facing notice texts, each returned unchanged by text().
 */
package trader.common;

public enum Messages {
	MODE_NOTICE("Simulated trading"),
	UPGRADE_NOTICE("A newer version is available");

	private final String m_text;

	Messages(String text) { m_text = text; }

	public String text() { return m_text; }
}
