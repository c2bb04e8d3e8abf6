package norveza.columns;

import norveza.ClickTraderTable;

/**
 * A ladder column that trades on a click and follows the mouse and keys over the table.
 */
public interface ArmableColumn {
	void attachListeners(ClickTraderTable table);

	void detachListeners(ClickTraderTable table);
}
