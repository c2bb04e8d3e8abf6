package jcolumn;

/** A row of a column table; in a tree table it is given the tree lines to draw before it. */
public interface TableRow {
    void setTreePrefix(String prefix);
}
