package pelbetec.selection;

/**
 * Something whose selection others can follow.
 */
public interface SelectionSource {
    SelectionProvider getSelectionProvider();
}
