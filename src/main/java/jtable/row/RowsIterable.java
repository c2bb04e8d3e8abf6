package jtable.row;

import java.util.Iterator;

/**
 * Iterates the row values of a node list, as they were when iteration began.
 */
class RowsIterable implements Iterable {
    final NodeList nodes;

    RowsIterable(NodeList nodes) {
        this.nodes = nodes;
    }

    public Iterator iterator() {
        return nodes.getRows().iterator();
    }
}
