package pelbetec.selection;

/** Gives the selection of a view to the groups it joins. */
public interface SelectionProvider {
    /** The provider of a view that has no selection to share. */
    SelectionProvider NONE = new SelectionProvider() {};
}
