package jtable.basic;

/** A table shown on a page. */
public interface TableComponent {
}
