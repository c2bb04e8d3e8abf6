/*
 * Looks up the column of a cell by row label and column index.
 */
package jtable.basic;

public interface ColumnProvider {
    IColumn getColumnAt(int rowLabel, int columnIndex);
}
