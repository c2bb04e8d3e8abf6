/*
 * The header row of one group in a SectionRow. Expanding and collapsing go through the owner,
 * which acts only when the state actually changes. Rendering writes into a JLabel: the first
 * layout column shows the group name with its child count, and every other column shows the sum of
 * that column's values over the header's children.
 */
package jtable.row;

import java.awt.Component;

import javax.swing.JLabel;

import jclient.OrderRow;

import jcolumn.Column;

import jtable.layout.RowFilter;
import jtable.layout.RowValueFunction;

import jutils.NumberUtils;

/**
 * The header row of one section: the group name and row count in the first column, the sum of
 * the section's rows (collapsed or not) in the others.
 */
class SectionHeader extends OrderRow implements Labeled {
    private final SectionRow owner;
    private final String group;

    SectionHeader(SectionRow owner, String group) {
        this.owner = owner;
        this.group = group;
    }

    public String getLabel() {
        return group;
    }

    public void expand() {
        owner.setSectionExpanded(this, true);
    }

    public void collapse() {
        owner.setSectionExpanded(this, false);
    }

    public void setExpanded(boolean expanded) {
        owner.setSectionExpanded(this, expanded);
    }

    public void render(TableRowBase table, final Column column, Component comp, boolean selected, boolean focus) {
        if (!(comp instanceof JLabel)) {
            return;
        }
        JLabel label = (JLabel) comp;
        // Position in the layout's column list, not the view index, decides the first column; for
        // example, group Bond with 3 children shows "Bond (3)".
        if (owner.createLayout().getColumns().indexOf(column) == 0) {
            label.setText(group + " (" + owner.rows().childNodes(this).size() + ")");
            return;
        }
        // The column parameter is final so these anonymous functions can read it.
        double sum = owner.sumRowValues(new RowValueFunction() {
            public double value(OrderRow row) {
                return SectionHeader.value(column, row);
            }
        }, new RowFilter() {
            public boolean test(OrderRow row) {
                // Keeps only rows whose parent node is this header.
                return owner.rows().parentOf(row) == SectionHeader.this;
            }
        }, false);
        // A zero sum shows as an empty cell rather than 0.
        label.setText(sum == 0 ? "" : NumberUtils.formatNumber(sum));
    }

    private static double value(Column column, OrderRow row) {
        Object value = column.getValue(row);
        // A non-numeric value maps to Double.MAX_VALUE, the RowValueFunction value for a row with
        // none.
        return value instanceof Number ? ((Number) value).doubleValue() : Double.MAX_VALUE;
    }
}
