package jtable.row;

/**
 * The shared children list of nodes that have none; it cannot be added to.
 */
class EmptyNodeList extends NodeList {
    @Override
    public boolean add(Object node) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int index, Object node) {
        throw new UnsupportedOperationException();
    }
}
