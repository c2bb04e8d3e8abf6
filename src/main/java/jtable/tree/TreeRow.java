package jtable.tree;

/** A row of a tree table; a summary row stands over the rows below it. */
public interface TreeRow {
    boolean isSummaryRow();
}
