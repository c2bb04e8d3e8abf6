package jtable.jtsrow;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import jclient.ClientVisitor;
import jclient.PanelAction;
import jclient.RowPanel;

import jtable.active.ActiveTableModel;
import jtable.basic.ITreeRows;

/**
 * A table model over a rows provider: row i of the table is the provider's visible row i, and
 * every column of it renders that row. Change kinds reach it as a visitor.
 */
public abstract class BaseTableRow extends AbstractTableModel
    implements ActiveTableModel, ClientVisitor
{
    public static boolean forceSerial = false;

    private ITreeRows rows;

    protected BaseTableRow( ITreeRows rows) {
        this.rows = rows;
    }

    public ITreeRows getRowsProvider() {
        return rows;
    }

    protected void setRowsProvider( ITreeRows rows) {
        this.rows = rows;
        fireTableDataChanged();
    }

    public int getRowCount() {
        return rows == null ? 0 : rows.size();
    }

    /** The whole row for any column; null outside the rows. */
    public Object getItem( int rowLabel, int column) {
        return rowLabel >= 0 && rowLabel < getRowCount() ? rows.get( rowLabel) : null;
    }

    public Object getValueAt( int rowLabel, int column) {
        return getItem( rowLabel, column);
    }

    public boolean canUseLegacy() {
        return true;
    }

    /** Clears what an earlier cell left on the shared renderer component. */
    public void prepareComponent( Component comp, int row, int col, boolean headerRow) {
        if (comp instanceof JLabel) {
            ((JLabel) comp).setIcon( null);
            ((JLabel) comp).setHorizontalAlignment( SwingConstants.LEADING);
        }
    }

    public abstract void renderCell( JTable table, Component comp, int rowLabel, int column,
                                     boolean selected, boolean focus);

    public void finishRender( JTable table, Component comp) {
        comp.setEnabled( table.isEnabled());
    }

    /** Applies the action to every row, shown or not. */
    public void applyAction( PanelAction action) {
        if (rows != null) {
            for (Object row : rows.collectRows( true)) {
                if (row instanceof RowPanel) {
                    action.apply( (RowPanel) row);
                }
            }
        }
    }

    public void destroy() {
        for (TableModelListener l : getTableModelListeners()) {
            removeTableModelListener( l);
        }
    }

    public void visitAdd() { fireTableDataChanged(); }
    public void visitRemove() { fireTableDataChanged(); }
    public void visitClear() { fireTableDataChanged(); }
    public void visitMove() { fireTableDataChanged(); }
    public void visitExpand() { fireTableDataChanged(); }
    public void visitCollapse() { fireTableDataChanged(); }
    public void visitFilter() { fireTableDataChanged(); }
    public void visitSort() { fireTableDataChanged(); }

    /** Values changed but no row came or went. */
    public void visitChange() {
        if (getRowCount() > 0) {
            fireTableRowsUpdated( 0, getRowCount() - 1);
        }
    }
}
