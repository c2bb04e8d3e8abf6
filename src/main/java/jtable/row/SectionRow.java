package jtable.row;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

import jclient.ClientVisitable;
import jclient.OrderRow;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.TableRow;

/**
 * A page's rows in sections, one per group (e.g. security type): each section is a header row
 * over its rows and expands or collapses to show or hide them. The first column draws the tree
 * lines.
 */
public class SectionRow extends TableRowBase {
    private final Layout layout;
    private final TreeRows rows = new TreeRows();

    public SectionRow( Layout layout) {
        super( true);
        this.layout = layout;
        setRowsProvider( rows);
        createColumnVisibility();
        refreshLayoutRule();
        layout.addObserver( new Observer() {
            public void update(Observable o, Object arg) {
                getLayoutRule().apply();
            }
        });
        expandAll();
    }

    public Layout createLayout() {
        return layout;
    }

    public Column createColumn( int rowLabel, int columnIndex, OrderRow order) {
        return layout.getColumns().getColumn( columnIndex);
    }

    public int getColumnCount() {
        return layout.getColumns().size();
    }

    public String getColumnName( int column) {
        return layout.getColumns().getColumn( column).getTitle();
    }

    TreeRows rows() {
        return rows;
    }

    /** Adds the row to the section of its group; a new section comes last, expanded. */
    public void addRow( OrderRow row, String group) {
        TableRow header = rows.findRow( group);
        if (header == null) {
            header = new SectionHeader( this, group);
            rows.addChild( null, header);
            rows.setExpanded( header, true);
        }
        rows.addChild( header, row);
        notifyRowChanged( row);
        new AddAction().accept( this);
    }

    /** Orders the rows within each section. */
    public void sortRows( Comparator<OrderRow> order) {
        for (Object header : rows.getRowList()) {
            List children = new ArrayList( rows.childNodes( (TableRow) header).getRows());
            Collections.sort( children, order);
            for (Object child : children) {
                rows.addChild( (TableRow) header, (TableRow) child);
            }
        }
        new SortAction().accept( this);
    }

    /** Expands a collapsed section or collapses an expanded one; other rows are left alone. */
    public void toggle( int rowLabel) {
        TableRow row = rows.getRow( rowLabel);
        if (row instanceof SectionHeader) {
            setSectionExpanded( row, !rows.isExpanded( row));
        }
    }

    void setSectionExpanded( TableRow header, boolean expanded) {
        if (rows.isExpanded( header) != expanded) {
            rows.setExpanded( header, expanded);
            ClientVisitable kind = expanded ? new ExpandAction() : new CollapseAction();
            kind.accept( this);
        }
    }

    public void activate() {
        visitRows( new ActivateRowVisitor());
    }

    public void deactivate() {
        visitRows( new DeactivateRowVisitor());
    }

    public void refresh() {
        visitRows( new RefreshRowVisitor());
        new ChangeAction().accept( this);
    }

    /** Each section header gives its rows their tree lines before the table hears of a change. */
    @Override
    public void fireTableChanged( TableModelEvent event) {
        for (Object header : rows.getRowList()) {
            rows.renderTree( (TableRow) header);
        }
        super.fireTableChanged( event);
    }

    /** The first column starts with the row's tree lines. */
    @Override
    public void renderCell( JTable jtable, Component comp, OrderRow row, Column col,
                            int rowLabel, int column, boolean selected, boolean focus) {
        super.renderCell( jtable, comp, row, col, rowLabel, column, selected, focus);
        if (row != null && column == 0 && comp instanceof JLabel) {
            String prefix = row instanceof SectionHeader ? rows.renderTree( row) : row.getTreePrefix();
            ((JLabel) comp).setText( prefix + " " + ((JLabel) comp).getText());
        }
    }
}
