/*
 * Holds ten colors for a price column, a background and a foreground for each of the bid, ask,
 * last, low and high row states. Once the base class has set up its own colors, it fills any of
 * them left empty with defaults. Subclasses read these colors through the getters while rendering.
 * Until setupColors runs, any color that no setter was called for reads as null.
 */
package norveza.columns;

import java.awt.Color;

import norveza.ClickTraderTable;

import jclient.ClientApp;

import jcolumn.Layout;

public abstract class ClickTraderPriceColorColumn extends ClickTraderBaseColumn {
	private Color m_bidColorBg;
	private Color m_askColorBg;
	private Color m_lastColorBg;
	private Color m_lowColorBg;
	private Color m_highColorBg;
	private Color m_bidColorFg;
	private Color m_askColorFg;
	private Color m_lastColorFg;
	private Color m_lowColorFg;
	private Color m_highColorFg;

	public Color getBidColorBg() {
		return m_bidColorBg;
	}
	public Color getAskColorBg() {
		return m_askColorBg;
	}
	public Color getLastColorBg() {
		return m_lastColorBg;
	}
	public Color getLowColorBg() {
		return m_lowColorBg;
	}
	public Color getHighColorBg() {
		return m_highColorBg;
	}
	public Color getBidColorFg() {
		return m_bidColorFg;
	}
	public Color getAskColorFg() {
		return m_askColorFg;
	}
	public Color getLastColorFg() {
		return m_lastColorFg;
	}
	public Color getLowColorFg() {
		return m_lowColorFg;
	}
	public Color getHighColorFg() {
		return m_highColorFg;
	}

	public void setBidColorBg(Color bidColorBg) {
		m_bidColorBg = bidColorBg;
	}
	public void setAskColorBg(Color askColorBg) {
		this.m_askColorBg = askColorBg;
	}
	public void setLastColorBg(Color lastColorBg) {
		this.m_lastColorBg = lastColorBg;
	}
	public void setLowColorBg(Color lowColorBg) {
		this.m_lowColorBg = lowColorBg;
	}
	public void setHighColorBg(Color highColorBg) {
		this.m_highColorBg = highColorBg;
	}
	public void setBidColorFg(Color bidColorFg) {
		this.m_bidColorFg = bidColorFg;
	}
	public void setAskColorFg(Color askColorFg) {
		this.m_askColorFg = askColorFg;
	}
	public void setLastColorFg(Color lastColorFg) {
		this.m_lastColorFg = lastColorFg;
	}
	public void setLowColorFg(Color lowColorFg) {
		this.m_lowColorFg = lowColorFg;
	}
	public void setHighColorFg(Color highColorFg) {
		this.m_highColorFg = highColorFg;
	}

	public ClickTraderPriceColorColumn(int id) {
		super(id);
	}
	
	@Override
	public void setupColors(ClientApp client, Layout layout, int colorEntity) {
		// The base setup is given this column's own getColorEntity() rather than the colorEntity
		// argument, so the caller's value is not used here.
		super.setupColors(client, layout, getColorEntity());
		// fill in defaults for any color not set by the layout
		if (getBackgroundColor() == null) {
			setBackgroundColor(ClickTraderTable.DEFAULT_PRICE_BG);
		}
		if (getForegroundColor() == null) {
			setForegroundColor(Color.BLACK);
		}
		if (m_bidColorBg == null) {
			m_bidColorBg = ClickTraderTable.BID_BG;
		}
		if (m_askColorBg == null) {
			m_askColorBg = ClickTraderTable.ASK_BG;
		}
		if (m_lastColorBg == null) {
			m_lastColorBg = ClickTraderTable.LAST_BG;
		}
		if (m_lowColorBg == null) {
			m_lowColorBg = ClickTraderTable.LOW_BG;
		}
		if (m_highColorBg == null) {
			m_highColorBg = ClickTraderTable.HIGH_BG;
		}
		if (m_bidColorFg == null) {
			m_bidColorFg = ClickTraderTable.BID_FG;
		}
		if (m_askColorFg == null) {
			m_askColorFg = ClickTraderTable.ASK_FG;
		}
		if (m_lastColorFg == null) {
			m_lastColorFg = ClickTraderTable.LAST_FG;
		}
		if (m_lowColorFg == null) {
			m_lowColorFg = ClickTraderTable.LOW_FG;
		}
		if (m_highColorFg == null) {
			m_highColorFg = ClickTraderTable.HIGH_FG;
		}
	}
}
