package jtable.layout;

/** Chooses the rows of a table that a value is calculated over. */
public abstract class TableLayout {
    public abstract boolean includes(Object row);
}
