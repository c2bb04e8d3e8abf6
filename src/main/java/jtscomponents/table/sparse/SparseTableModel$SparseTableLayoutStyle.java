package jtscomponents.table.sparse;

/**
 * How a sparse table lays out its values: TICKER shows name and value pairs one per row.
 */
public enum SparseTableModel$SparseTableLayoutStyle {
    TICKER
}
