package jtable.layout;

/**
 * How a table lays out its columns.
 */
public enum LayoutStyles {
    DEFAULT
}
