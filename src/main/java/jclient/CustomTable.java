package jclient;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.table.TableModel;

import jcolumn.ColumnMouseListener;
import jcolumn.sort.SortableTableModel;

import jclient.page.Page;
import jtable.basic.BasicTable;
import jtable.basic.TableComponent;

/** A table of the client with a colour theme; on a page its model is the page. */
public class CustomTable extends BasicTable implements TableComponent {
    private String m_themeKey;
    private final List<ColumnMouseListener> m_columnListeners = new CopyOnWriteArrayList<>();
    private final MouseAdapter m_headerClicks = new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
            int column = getTableHeader().columnAtPoint(e.getPoint());
            for (ColumnMouseListener l : m_columnListeners) {
                if (column >= 0) l.columnClicked(column, e);
            }
        }
    };

    public CustomTable() {}

    public CustomTable(TableModel model) {
        super(model);
    }

    public void setThemeKey(String themeKey) {
        m_themeKey = themeKey;
        repaint();
    }

    /** A pink table shows data that may be stale. */
    public void goPink(boolean pink) {
        setBackground(pink ? Color.PINK : jutils.ColorScheme.BACKGROUND);
    }

    /** The listener hears clicks on the column headers. */
    public void addColumnMouseListener(ColumnMouseListener listener) {
        m_columnListeners.add(listener);
        if (m_columnListeners.size() == 1) {
            getTableHeader().addMouseListener(m_headerClicks);
        }
    }

    public void removeColumnMouseListener(ColumnMouseListener listener) {
        m_columnListeners.remove(listener);
    }

    /** The page this table shows, or null when its model is not a page. */
    public Page page() {
        TableModel model = getModel() instanceof SortableTableModel ? ((SortableTableModel) getModel()).getDelegate() : getModel();
        return model instanceof Page ? (Page) model : null;
    }

    /** The application whose settings the table's menus change. */
    static ClientApp appOf(CustomTable table) { return ClientApp.getInstance(); }
}
