/*
 * Read-only Iterator over a delegate that yields TableRow values; TreeRows.iterator builds one
 * over a freshly collected list. next casts each element to TableRow, and remove throws
 * UnsupportedOperationException.
 */
package jtable.row;

import java.util.Iterator;

import jcolumn.TableRow;

class RowIterator implements Iterator {
    final Iterator delegate;
    final TreeRows owner;

    RowIterator(TreeRows owner, Iterator delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    public TableRow nextRow() {
        return (TableRow) delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Tree IRows doeasn't support remove from iterator");
    }

    @Override
    public Object next() {
        return nextRow();
    }
}
