package belvalio;

/**
 * A newswire page: whether it shows all news when it has no contracts.
 */
public class NewswirePageContent {
	private final boolean m_showAll;

	public NewswirePageContent(boolean showAll) {
		m_showAll = showAll;
	}

	public boolean isShowAll() {
		return m_showAll;
	}
}
