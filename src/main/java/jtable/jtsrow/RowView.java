package jtable.jtsrow;

/** The view a row is shown in. */
public interface RowView {
}
