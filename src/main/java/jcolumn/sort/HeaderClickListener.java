/*
 * Mouse listener that sorts a SortableHeader on a left click, handing the event to
 * SortableHeader.sortOnClick.
 */
package jcolumn.sort;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jtable.basic.IColumn;

/**
 * Header click listener.
 */
class HeaderClickListener extends MouseAdapter {
    final SortableHeader header;

    HeaderClickListener(SortableHeader header) {
        super();
        this.header = header;
    }

    @Override
    public void mouseClicked(MouseEvent me) {
        if (!SwingUtilities.isLeftMouseButton(me))
            return;
        // Clicks that land on a column which is an IColumn are ignored and trigger no sorting.
        if (SortableHeader.columnAt(this.header, me) instanceof IColumn)
            return;

        SortableHeader.sortOnClick(this.header, me);
    }
}
