package jcolumn;

/** A blank column used as a spacer; a layout may hold any number of them. */
public class DummyColumn extends Column {
	public DummyColumn() { super(0, "Blank"); }
}
