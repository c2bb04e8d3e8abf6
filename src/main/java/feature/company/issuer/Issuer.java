package feature.company.issuer;

/** The company that issued a contract. */
public class Issuer {
	private final String m_name;

	public Issuer(String name) { m_name = name; }

	@Override
	public String toString() { return m_name; }
}
