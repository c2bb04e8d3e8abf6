package jcolumn.sort;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Table header that sorts its table on a left click and shows the sort arrows.
 */
public class SortableHeader extends JTableHeader {
    private final SortController m_controller;

    SortableHeader(TableColumnModel columns, SortController controller) {
        super(columns);
        m_controller = controller;
        setDefaultRenderer(DefaultSortIconRenderer.INSTANCE);
        addMouseListener(new HeaderClickListener(this));
    }

    /** The table column under the mouse, or null. */
    static Object columnAt(SortableHeader header, MouseEvent e) {
        int column = header.columnAtPoint(e.getPoint());
        return column < 0 ? null : header.getColumnModel().getColumn(column);
    }

    static void sortOnClick(SortableHeader header, MouseEvent e) {
        header.m_controller.sortOnClick(header.columnAtPoint(e.getPoint()));
    }
}
