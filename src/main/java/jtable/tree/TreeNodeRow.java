package jtable.tree;

/** A row told when it is taken out of a tree. */
public interface TreeNodeRow {
    void onRemoved(boolean includeChildren);
}
