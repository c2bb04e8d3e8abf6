package jtable.basic;

/** Where a cell is shown; a column may word its tooltip by it. */
public interface CellContext {
}
