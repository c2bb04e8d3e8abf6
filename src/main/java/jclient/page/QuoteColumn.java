package jclient.page;

import jclient.ClientApp;
import jclient.OrderInfo;
import jclient.Quote;
import jutils.NumberUtils;

/** A page column showing one value of the row's order or of its quote; prices show the contract's decimals. */
public class QuoteColumn extends jcolumn.Column {
	private final boolean m_price;

	QuoteColumn(int id, String title, boolean price) {
		super(id, title);
		m_price = price;
	}

	@Override
	public Object getValue(jclient.OrderRow row) {
		OrderInfo o = row.getInfo();
		switch (getId()) {
		case 1: return o.getSymbol();
		case 2: return quote(o).bidSize();
		case 3: return quote(o).bid();
		case 4: return quote(o).ask();
		case 5: return quote(o).askSize();
		case 6: return quote(o).last();
		case 7: return quote(o).volume();
		case 8: return o.getSecType();
		case 9: return o.getDescription();
		case 10: return o.getExchange();
		case 11: return o.getCurrency();
		default: return super.getValue(row);
		}
	}

	@Override
	public String text(jclient.OrderRow row) {
		Object value = getValue(row);
		if (!m_price || NumberUtils.isInvalid((Double) value)) return super.text(row);
		return String.format("%." + ("CASH".equals(row.getInfo().getSecType()) ? 4 : 2) + "f", value);
	}

	/** Every column a page offers: the first seven make the default layout. */
	static QuoteColumn[] all() {
		return new QuoteColumn[] {
			new QuoteColumn(1, "Symbol", false),
			new QuoteColumn(2, "Bid Size", false),
			new QuoteColumn(3, "Bid", true),
			new QuoteColumn(4, "Ask", true),
			new QuoteColumn(5, "Ask Size", false),
			new QuoteColumn(6, "Last", true),
			new QuoteColumn(7, "Volume", false),
			new QuoteColumn(8, "Type", false),
			new QuoteColumn(9, "Description", false),
			new QuoteColumn(10, "Exchange", false),
			new QuoteColumn(11, "Currency", false) };
	}

	/** The row's quote, or none while its market data is not permitted. */
	private static Quote quote(OrderInfo row) {
		return ClientApp.getInstance().marketData().isPermitted(row) ? row.prices() : new Quote();
	}
}
