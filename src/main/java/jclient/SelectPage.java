package jclient;

/**
 * The page of a contract lookup that produced a result.
 */
public enum SelectPage {
	SYMBOL
}
