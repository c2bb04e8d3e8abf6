package jtable.active;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

import jtable.jtsrow.BaseTableRow;
import jtable.row.SectionRow;
import jtable.row.TableRowBase;
import jtable.row.TableScrollSync;
import jtable.row.TableSource;

/**
 * A table whose model renders its own cells and keeps its rows active while the table is shown;
 * it refreshes the shown rows about a second after scrolling stops.
 */
public class ActiveTable extends JTable implements TableSource {

    public ActiveTable(TableModel model) {
        super(model);
        setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                           boolean focus, int row, int column) {
                Component comp = super.getTableCellRendererComponent(table, null, selected, focus, row, column);
                if (table.getModel() instanceof BaseTableRow) {
                    BaseTableRow rows = (BaseTableRow) table.getModel();
                    rows.prepareComponent(comp, row, column, false);
                    rows.renderCell(table, comp, row, table.convertColumnIndexToModel(column), selected, focus);
                }
                return comp;
            }
        });
        // a click in the first column expands or collapses a section
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                if (row >= 0 && columnAtPoint(e.getPoint()) == 0 && getModel() instanceof SectionRow) {
                    ((SectionRow) getModel()).toggle(row);
                }
            }
        });
        // the rows are active while the table is shown, inactive while it is hidden
        addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && getModel() instanceof ActiveStateHolder) {
                    if (isShowing()) ((ActiveStateHolder) getModel()).activate();
                    else ((ActiveStateHolder) getModel()).deactivate();
                }
            }
        });
        new TableScrollSync(this);
    }

    /** Refreshes the shown rows; all also rebuilds the table from its model. */
    public void refresh(boolean all) {
        if (getModel() instanceof ActiveStateHolder) {
            ((ActiveStateHolder) getModel()).refresh();
        }
        if (all && getModel() instanceof AbstractTableModel) {
            ((AbstractTableModel) getModel()).fireTableDataChanged();
        } else {
            repaint();
        }
    }

    public void changeSelection(int row, int column, boolean toggle, boolean extend) {
        super.changeSelection(row, column, toggle, extend);
        if (getModel() instanceof TableRowBase) {
            ((TableRowBase) getModel()).onTableSelected(this, row, convertColumnIndexToModel(column),
                isCellSelected(row, column));
        }
    }
}
