package jclient;

/**
 * A row of a data table (e.g. a price level of a ladder) whose columns read their values from it.
 */
public interface DataRow {
}
