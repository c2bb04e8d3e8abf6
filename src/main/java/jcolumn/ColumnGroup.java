package jcolumn;

/**
 * Groups of order columns that are shown and hidden together.
 */
public enum ColumnGroup {
    SCALE
}
