/*
 * Shows the bid depth at each ladder level, or, in cumulative mode, the running total from the
 * best bid, with zero shown as blank. It supplies the bid colours for the normal and armed states.
 * Its preset id 26 is the colour entity the window binds a hotkey to.
 */
package norveza.columns;

import java.awt.Color;

import norveza.ClickTraderTable;
import norveza.LadderRow;
import norveza.columns.renders.RendererType;

import jclient.DataRow;

import ji18n.Language;

/**
 * Sizes on the bid side of the ladder; a click here buys at the row's price.
 */
public class ClickTraderBidSizeColumn extends ClickTraderSizeColumn {
	public ClickTraderBidSizeColumn() {
		super(26);
		title = Language.get("Bid_Size");
	}

	@Override
	public RendererType getRenderer() {
		return RendererType.BID_SIZE;
	}

	@Override
	public Object getCellValue(DataRow o) {
		LadderRow row = (LadderRow) o;
		// Cumulative sums the bid sizes of rows at or above this price. Example: 100 at 10.00 and
		// 50 at 9.99 show 150 at 9.99.
		int size = isShowCumulative(this) ? row.cumulativeSize(true) : row.bidSize();
		return size > 0 ? Integer.valueOf(size) : "";
	}

	@Override
	protected Color getDefaultFgColor() {
		return ClickTraderTable.BID_FG;
	}

	@Override
	protected Color getDefaultBgColor() {
		return ClickTraderTable.BID_SIZE_BG;
	}

	@Override
	protected Color getDefaultArmedBg() {
		return ClickTraderTable.BID_ARMED_BG;
	}

	@Override
	protected Color getDefaultArmedFg() {
		return Color.WHITE;
	}
}
