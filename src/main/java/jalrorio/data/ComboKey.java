package jalrorio.data;

/** The legs of a combo as text, with the combo's cash, profit and SPX price of its underlying. */
public class ComboKey {
	private final String m_legs;

	public ComboKey(String legs) {
		m_legs = legs;
	}

	public double getCash() { return 0; }

	public double getProfit() { return 0; }

	public double getUnderlyingSpxPrice() { return 0; }

	@Override
	public String toString() { return m_legs; }
}
