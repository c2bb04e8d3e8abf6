package jcolumn.sort;

/**
 * Can be sorted by column.
 */
public interface ColumnSortable {
}
