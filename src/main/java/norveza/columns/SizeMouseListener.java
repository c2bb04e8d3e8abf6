package norveza.columns;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

import norveza.ClickTraderTable;

/**
 * Updates the trading cursor as the mouse moves over a size column; leaving the column resets it.
 */
class SizeMouseListener extends MouseInputAdapter {
	private final ClickTraderSizeColumn m_column;
	private final ClickTraderTable m_table;

	SizeMouseListener(ClickTraderSizeColumn column, ClickTraderTable table) {
		m_column = column;
		m_table = table;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// key presses over the column change the cursor too, so the table takes the focus
		m_table.requestFocusInWindow();
		ClickTraderSizeColumn.dispatchEvent(m_column, e, false);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		ClickTraderSizeColumn.dispatchEvent(m_column, e, false);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		ClickTraderSizeColumn.dispatchEvent(m_column, e, true);
	}
}
