package norveza.columns;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Re-evaluates the trading cursor when a modifier key changes over a size column.
 */
class SizeKeyListener extends KeyAdapter {
	private final ClickTraderSizeColumn m_column;

	SizeKeyListener(ClickTraderSizeColumn column) {
		m_column = column;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		ClickTraderSizeColumn.dispatchEvent(m_column, e, false);
	}

	@Override
	public void keyReleased(KeyEvent e) {
		ClickTraderSizeColumn.dispatchEvent(m_column, e, false);
	}
}
