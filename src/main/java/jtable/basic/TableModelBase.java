/*
 * Adapts a list of row objects to a Swing table. Each cell's value is the whole row object, and
 * the EditableColumn at that model index supplies header text, editability, width, renderer and
 * editor. Columns that also implement CellEditorSupport take edited values through applyValue and
 * fill renderer and editor components through the static configure methods, which the renderers
 * and editors call with the JTable.
 */
package jtable.basic;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import jcolumn.CellEditorSupport;

/**
 * A table model of row objects shown through {@link EditableColumn}s; every cell's value is its row.
 */
public class TableModelBase extends AbstractTableModel {
    private final EditableColumn[] columns;
    private List rows = new ArrayList();

    public TableModelBase(EditableColumn[] columns) {
        this.columns = columns;
    }

    public void setRows(List rows) {
        // The list is copied, so changes to the caller's list show only after another setRows;
        // every setRows redraws the whole table.
        this.rows = new ArrayList(rows);
        fireTableDataChanged();
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column].getHeaderText();
    }

    public Object getValueAt(int row, int column) {
        // The column is ignored; the column's renderer turns the row into what the cell shows.
        return rows.get(row);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return columns[column].isCellEditable(this, rows.get(row));
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Edits to columns that are not CellEditorSupport are dropped.
        if (columns[column] instanceof CellEditorSupport) {
            ((CellEditorSupport) columns[column]).applyValue(this, rows.get(row), value);
        }
    }

    /** Shows this model in the table, with each column's width, renderer and editor. */
    public void install(JTable table) {
        // Relies on setModel building one TableColumn per model column, as JTable does by default,
        // so getColumn(i) matches columns[i].
        table.setModel(this);
        for (int i = 0; i < columns.length; i++) {
            final TableColumn column = table.getColumnModel().getColumn(i);
            column.setPreferredWidth(columns[i].getPreferredWidth());
            column.setCellRenderer(columns[i].getRenderer(this));
            // A TableColumn holds one editor for all rows, so the editor is asked for with a null
            // row.
            column.setCellEditor(columns[i].getEditor(this, null));
        }
    }

    /** Lets the column of a cell fill the component that renders it. */
    static Component configureRenderer(JTable table, Object row, Component comp, boolean isSelected, boolean hasFocus, int column) {
        // The table's model must be a TableModelBase, or this cast throws ClassCastException.
        final TableModelBase model = (TableModelBase) table.getModel();
        // The view index is converted so that columns the user has moved still map to their
        // EditableColumn.
        final EditableColumn col = model.columns[table.convertColumnIndexToModel(column)];
        if (col instanceof CellEditorSupport) {
            ((CellEditorSupport) col).configureRenderer(model, row, comp, isSelected, hasFocus);
        }
        return comp;
    }

    /** Lets the column of a cell fill the component that edits it. */
    public static Component configureEditor(JTable table, Object row, Component comp, boolean isSelected, int column) {
        final TableModelBase model = (TableModelBase) table.getModel();
        final EditableColumn col = model.columns[table.convertColumnIndexToModel(column)];
        if (col instanceof CellEditorSupport) {
            ((CellEditorSupport) col).configureEditor(model, row, comp, isSelected);
        }
        return comp;
    }
}
