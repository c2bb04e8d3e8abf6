package jcolumn.sort;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import trader.common.IconRegistry;

/**
 * Renders the sorting icon.
 */
public class DefaultSortIconRenderer extends SortIconRenderer {
    public static final DefaultSortIconRenderer INSTANCE = new DefaultSortIconRenderer();

    @Override
    public Icon getIcon(JTable table, int row, int column, int iconDim) {
        TableModel model = table.getModel();
        // Only SortableTableModel carries sort state; other models get no icon.
        if (!(model instanceof SortableTableModel))
            return null;
        SortableTableModel sortableModel = (SortableTableModel) table.getModel();

        // The view column is converted to the model column, because columns can be reordered on
        // screen.
        return iconFor(sortableModel.columnTypeAt(table.convertColumnIndexToModel(column)), sortableModel, sortableModel.getSortState(), iconDim);
    }


    /**
     * Returns the icon corresponding to the status of a column and a sorting model.
     *
     * @param column    column.
     * @param model     sortable table model.
     * @param sortState sorting state.
     * @param iconDim   icon size.
     * @return an icon or <code>null</code> when no icon is needed.
     */
    public static Icon iconFor(SortColumnType column, SortableTableModel model, SortState sortState, int iconDim) {
        // No icon for a missing column or sort state, or for a NONE column.
        if (column == null || sortState == null || column == SortColumnType.NONE)
            return null;
        // The primary sort column gets the primary arrow, a secondary one the secondary arrow;
        // both follow the same ascending flag.
        if (sortState.isPrimary(column))
            return sortState.isAscending()
                    ? IconRegistry.PRIMARY_UP.getIcon()
                    : IconRegistry.PRIMARY_DOWN.getIcon();
        if (!sortState.isSecondary(column, model))
            return null;
        return sortState.isAscending()
                ? IconRegistry.SECONDARY_UP.getIcon()
                : IconRegistry.SECONDARY_DOWN.getIcon();
    }
}
