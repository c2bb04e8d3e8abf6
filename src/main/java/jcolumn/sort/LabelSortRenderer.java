/*
 * Header renderer that keeps the sort icon of DefaultSortIconRenderer but shows a label from a
 * LabelProvider instead of the cell value. The label is first computed with a null context and is
 * recomputed on each setSortValue call.
 */
package jcolumn.sort;

import java.awt.Component;

import javax.swing.JTable;

import jclient.OrderContext;
import jclient.OrderContextAware;

import jcolumn.LabelProvider;

public class LabelSortRenderer extends DefaultSortIconRenderer implements OrderContextAware {
    private final LabelProvider labelFactory;
    private String sortValue = "";

    public LabelSortRenderer(LabelProvider labelFactory) {
        super();
        this.labelFactory = labelFactory;
        sortValue = this.labelFactory.getLabel(null);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The incoming value is ignored, and the cached sortValue is rendered in its place.
        return super.getTableCellRendererComponent(table, sortValue, isSelected, hasFocus, row, column);
    }

    public void setSortValue(OrderContext value) {
        sortValue = labelFactory.getLabel(value);
    }
}
