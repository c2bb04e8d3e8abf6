package jclient;

/**
 * How a contract lookup was completed.
 */
public enum SelectOperation {
	SELECT
}
