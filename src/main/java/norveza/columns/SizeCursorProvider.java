package norveza.columns;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import norveza.LadderRows;

/**
 * Shows the plain cursor over size cells where a click cannot trade; elsewhere it leaves the
 * choice to the repost order or the hotkeys (null).
 */
class SizeCursorProvider {
	private final LadderRows m_rows;
	private final ClickTraderSizeColumn m_column;

	SizeCursorProvider(LadderRows rows, ClickTraderSizeColumn column) {
		m_rows = rows;
		m_column = column;
	}

	Cursor cursorFor(MouseEvent e) {
		if (e == null || !(e.getComponent() instanceof JTable))
			return null;
		int row = ((JTable) e.getComponent()).rowAtPoint(e.getPoint());
		if (row < 0 || row >= m_rows.size() || !m_column.isEnabledFor(m_rows.get(row)))
			return Cursor.getDefaultCursor();
		return null;
	}
}
