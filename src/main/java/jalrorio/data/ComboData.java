package jalrorio.data;

import belvalio.DNUnderlyingInfo;

/** What a combo order carries besides its legs: key, type, delta-neutral underlying and factor. */
public class ComboData {
	/** The kind of combo; the client trades generic combos. */
	public enum ComboType {
		GENERIC;

		public int getId() { return ordinal(); }
	}

	private final ComboKey m_key;

	public ComboData(ComboKey key) {
		m_key = key;
	}

	public ComboKey getComboKey() { return m_key; }

	public ComboType getComboType() { return ComboType.GENERIC; }

	/** No delta-neutral underlying. */
	public DNUnderlyingInfo getUnderlyingInfo() { return null; }

	public double getFactor() { return 1d; }
}
