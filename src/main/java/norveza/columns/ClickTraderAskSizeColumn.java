/*
 * Shows the ask depth at each ladder level, or, in cumulative mode, the running total from the
 * best ask, with zero shown as blank. It supplies the ask colours for the normal and armed states.
 * Its preset id 28 is the colour entity the window binds a hotkey to.
 */
package norveza.columns;

import java.awt.Color;

import norveza.ClickTraderTable;
import norveza.LadderRow;
import norveza.columns.renders.RendererType;

import jclient.DataRow;

import ji18n.Language;

/**
 * Sizes on the ask side of the ladder; a click here sells at the row's price.
 */
public class ClickTraderAskSizeColumn extends ClickTraderSizeColumn {
	public ClickTraderAskSizeColumn() {
		super(28);
		title = Language.get("Ask_Size");
	}

	@Override
	public RendererType getRenderer() {
		return RendererType.ASK_SIZE;
	}

	@Override
	public Object getCellValue(DataRow o) {
		LadderRow row = (LadderRow) o;
		// Cumulative sums the ask sizes of rows at or below this price. Example: 100 at 10.01 and
		// 200 at 10.02 show 300 at 10.02.
		int size = isShowCumulative(this) ? row.cumulativeSize(false) : row.askSize();
		return size > 0 ? Integer.valueOf(size) : "";
	}

	@Override
	protected Color getDefaultFgColor() {
		return ClickTraderTable.ASK_FG;
	}

	@Override
	protected Color getDefaultBgColor() {
		return ClickTraderTable.ASK_SIZE_BG;
	}

	@Override
	protected Color getDefaultArmedBg() {
		return ClickTraderTable.ASK_ARMED_BG;
	}

	@Override
	protected Color getDefaultArmedFg() {
		return Color.WHITE;
	}
}
