package belvalio;

/**
 * A newswire page: whether it shows all news when it has no contracts. This program has no
 * newswire pages, so none is made here.
 */
public abstract class NewswirePageContent {
	public abstract boolean isShowAll();
}
