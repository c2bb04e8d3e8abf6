package jtable.row;

/**
 * A table that a TableScrollSync can follow.
 */
public interface TableSource {
}
