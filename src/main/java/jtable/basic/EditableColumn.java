package jtable.basic;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A column of a {@link TableModelBase}; its rows are the model's row objects.
 */
public abstract class EditableColumn {
    public abstract String getHeaderText();

    public int getPreferredWidth() {
        return 75;
    }

    /** 0 for a text column, 1 for a numeric one. */
    public int getColumnType() {
        return 0;
    }

    public TableCellEditor getEditor(TableModelBase model, Object row) {
        return null;
    }

    public TableCellRenderer getRenderer(TableModelBase model) {
        return null;
    }

    public boolean isCellEditable(TableModelBase model, Object row) {
        return getEditor(model, row) != null;
    }
}
