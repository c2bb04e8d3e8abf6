package jsecdef;

/**
 * A security found by a lookup: its contract id.
 */
public class SecurityEntry {
	private final int m_conid;

	public SecurityEntry(int conid) {
		m_conid = conid;
	}

	public int getConid() {
		return m_conid;
	}
}
