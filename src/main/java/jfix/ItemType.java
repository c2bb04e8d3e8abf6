package jfix;

/**
 * How a contract takes part in a view; an excluded one is left out of it.
 */
public enum ItemType {
	EXCLUDED
}
