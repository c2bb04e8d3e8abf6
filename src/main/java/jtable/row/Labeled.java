/*
 * An interface for types that can report a string label.
 */
package jtable.row;

public interface Labeled
{
    String getLabel();
}
