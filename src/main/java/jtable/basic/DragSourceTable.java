package jtable.basic;

/**
 * A table whose rows can be dragged onto other rows.
 */
public interface DragSourceTable extends BasicTableView {
}
