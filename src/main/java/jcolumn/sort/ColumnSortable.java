package jcolumn.sort;

/**
 * Can be sorted by column.
 */
public interface ColumnSortable {
    /**
     * Returns the sort type of a model column; SortColumnType.NONE when it does not sort.
     */
    SortColumnType columnTypeAt(int column);
}
