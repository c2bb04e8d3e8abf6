package jtable.row;

/**
 * The owner's marker for cell rendering; released with the owner.
 */
public class RowMarker {
    private TableRowBase owner;

    RowMarker(TableRowBase owner) {
        this.owner = owner;
    }

    void release() {
        owner = null;
    }
}
