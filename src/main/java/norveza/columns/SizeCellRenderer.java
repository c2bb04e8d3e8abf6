package norveza.columns;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jtable.basic.BasicTableView;

/**
 * Renders a ladder cell through its column, which gets the row object as value. A cell dragged
 * from gets a frame while the drag lasts.
 */
class SizeCellRenderer extends DefaultTableCellRenderer {
	private final ClickTraderBaseColumn m_column;
	private final TableCellRenderer m_delegate;

	SizeCellRenderer(ClickTraderBaseColumn column, TableCellRenderer delegate) {
		m_column = column;
		m_delegate = delegate;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component comp = m_delegate != null ? m_delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column)
				: super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		m_column.renderCell((BasicTableView) table, value, comp, isSelected, hasFocus);
		if (m_column instanceof ClickTraderSizeColumn && ((ClickTraderSizeColumn) m_column).isDragTarget(value)) {
			setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, 2));
		}
		return comp;
	}
}
