package jclient;

/** A grouping row that draws no tree column of its own. */
public interface GroupRow {
    boolean hasTreeLines();
}
