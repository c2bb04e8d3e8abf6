package jcolumn;

import java.awt.Color;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;

/** The columns a table shows; observers hear every change. Kept with settings. */
public class Layout extends Observable implements java.io.Serializable {
    private final TickerColumns m_columns = new TickerColumns();
    private boolean m_showsVolatility;
    private boolean m_scrollable = true;
    private final Map<Integer, Map<String, Color>> m_colors = new HashMap<>();

    public TickerColumns getColumns() { return m_columns; }

    /** The column with this id, or null. */
    public Column getColumn(int id) {
        for (Column c : m_columns) {
            if (c.getId() == id) return c;
        }
        return null;
    }

    public void addColumn(Column column) {
        m_columns.add(column);
        changed();
    }

    public void removeColumn(Column column) {
        if (m_columns.remove(column)) changed();
    }

    public boolean showsVolatility() { return m_showsVolatility; }

    /** No layout of this program carries a flag. */
    public boolean hasFlag(int flag) { return false; }

    /** The colours set for a colour entity, by the name of the column property each sets. */
    public Map<String, Color> getColors(int entity) {
        if (!m_colors.containsKey(entity)) m_colors.put(entity, new LinkedHashMap<String, Color>());
        return m_colors.get(entity);
    }

    public void setColor(int entity, String name, Color color) {
        getColors(entity).put(name, color);
        changed();
    }

    public void setScrollable(boolean scrollable) {
        m_scrollable = scrollable;
        changed();
    }

    private void changed() {
        setChanged();
        notifyObservers();
    }
}
