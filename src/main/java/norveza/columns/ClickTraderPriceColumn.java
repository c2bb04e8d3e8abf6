/*
 * Draws the price cell of a ladder row: getCellValue gives the row's display price, and renderCell
 * colors the cell by the row's state using the colors from ClickTraderPriceColorColumn. It then
 * darkens the cell when the row has orders, right-aligns it and, if the view enables bold rows,
 * bolds every fifth row. Clicks are left to other columns, since handleClick always returns false.
 */
package norveza.columns;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import norveza.ClickTraderView;
import norveza.LadderRow;
import norveza.LadderRows;
import norveza.columns.renders.CellDecorator;
import norveza.columns.renders.RendererType;

import jclient.ClientApp;
import jclient.DataRow;

import pelbetec.HotkeyMouseEvent;

import ji18n.Language;

import jtable.basic.BasicTableView;

import twslaunch.jutils.ColorUtils;

public class ClickTraderPriceColumn extends ClickTraderPriceColorColumn {
    @Override
	public RendererType getRenderer() {
		return RendererType.PRICE;
	}
	
	/**
	 * Cache for deriveBoldFont, kept per column so a render does not build a new Font each time,
	 * and transient so it is not serialized.
	 */
	private transient Font boldFont;
	
	// reuses the cached bold font while name and size still match
	private Font deriveBoldFont( final Font normalFont ) {
	    if( boldFont == null || ! boldFont.getName().equals( normalFont.getName() ) ||
	        boldFont.getSize() != normalFont.getSize() ) {
	        boldFont = new Font( normalFont.getName(), Font.BOLD, normalFont.getSize() );
	    }
	    return boldFont;
	}
	
	public ClickTraderPriceColumn() {
		super( 27);
		title = Language.get("Price");
	}

	@Override
	public Object getCellValue( DataRow o) {
		if ( o == null) {
			return null;
		}
		LadderRow ladderRow = (LadderRow) o;
		return ladderRow.displayPrice();
	}

	@Override
	public void renderCell(BasicTableView table, Object value,
			Component comp, boolean isSelected, boolean cellHasFocus) {
		super.renderCell(table, value, comp, isSelected, cellHasFocus);
		LadderRow ladderRow = (LadderRow) value;
		JLabel label = (JLabel) comp;

		ClickTraderView view = (ClickTraderView) table;

		// The position drives both the stripes and the bold rule; if the row is not in the list,
		// indexOf gives -1, and -1 % 2 is -1 in Java, so the cell takes the odd-row shade.
		int row = view.rows().indexOf(ladderRow);

		// The checks run in priority order: a row that is both last and bid gets the last colors,
		// and the high and low colors apply only while view.isActiveLevel() is true.
		if( ladderRow.isLast() ) {
			comp.setBackground( getLastColorBg());
			comp.setForeground( getLastColorFg());
		} else if ( ladderRow.isBid()) {
			comp.setBackground( getBidColorBg());
			comp.setForeground( getBidColorFg());
		} else if ( ladderRow.isAsk()) {
            comp.setBackground( getAskColorBg());
            comp.setForeground( getAskColorFg());
        } else if ( ladderRow.isHigh() && view.isActiveLevel()) {
	        comp.setBackground( getHighColorBg());
	        comp.setForeground( getHighColorFg());
		} else if ( ladderRow.isLow() && view.isActiveLevel()) {
            comp.setBackground( getLowColorBg());
            comp.setForeground( getLowColorFg());
		} else if ( row % 2 == 0) {
			comp.setBackground( getBackgroundColor());
			comp.setForeground( getForegroundColor());
		} else {
		  // odd rows get the alternate shade
		  comp.setBackground( ClientApp.instance().settings().uiSettings().shade(
				  getBackgroundColor(),
				  !ClientApp.instance().settings().uiSettings().isDarkBackground()));
		  comp.setForeground( getForegroundColor());
		}

		// Darkening is applied on top of whichever color was chosen above, so rows with orders
		// stay distinguishable in every state.
		if ( ladderRow.hasOrders()) {
			comp.setBackground( ColorUtils.darken(comp.getBackground()));
		}

		if ( !view.config().isBoldRowsEnabled()) {
			label.setHorizontalAlignment( SwingConstants.RIGHT);
			CellDecorator.decorate(label, cellHasFocus, ladderRow
					.isLast());
			return;
		}
		
		// bold the rows whose position modulo 5 matches the row list's offset
        if( row % 5 == ((LadderRows)view.rows()).boldRowOffset() ) {
            label.setFont( deriveBoldFont( label.getFont() ) );
		}
		label.setHorizontalAlignment( SwingConstants.RIGHT);
		CellDecorator.decorate(label, cellHasFocus, ladderRow
				.isLast());
	}

	@Override
	protected boolean handleClick(ClickTraderView table, LadderRow rowObj, HotkeyMouseEvent e, int modifiers) {
		return false;
	}
}
