package jtable.basic;

/** A column of a table model. */
public interface IColumn {
}
