package jtable.basic;

import java.util.List;

/** The rows of a table, kept as a tree; size, get and toList cover the visible rows. */
public interface ITreeRows extends Iterable {
    int size();
    Object get(int index);
    List toList();
    List collectRows(boolean all);
}
