package jclient.page;

import java.util.function.Function;

import jclient.ClientApp;
import jclient.OrderInfo;
import jclient.Quote;
import jutils.NumberUtils;

/** A page column showing one value of the row's order or of its quote; prices show the contract's decimals. */
public class QuoteColumn extends jcolumn.Column {
	private final Function<OrderInfo, Object> m_value;
	private final boolean m_price;

	QuoteColumn(int id, String title, boolean price, Function<OrderInfo, Object> value) {
		super(id, title);
		m_price = price;
		m_value = value;
	}

	@Override
	public Object getValue(jclient.OrderRow row) { return m_value.apply(row.getInfo()); }

	@Override
	public String text(jclient.OrderRow row) {
		Object value = getValue(row);
		if (!m_price || NumberUtils.isInvalid((Double) value)) return super.text(row);
		return String.format("%." + ("CASH".equals(row.getInfo().getSecType()) ? 4 : 2) + "f", value);
	}

	/** Every column a page offers: the first seven make the default layout. */
	static QuoteColumn[] all() {
		return new QuoteColumn[] {
			new QuoteColumn(1, "Symbol", false, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getSymbol();
				}
			}),
			new QuoteColumn(2, "Bid Size", false, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return quote(o).bidSize();
				}
			}),
			new QuoteColumn(3, "Bid", true, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return quote(o).bid();
				}
			}),
			new QuoteColumn(4, "Ask", true, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return quote(o).ask();
				}
			}),
			new QuoteColumn(5, "Ask Size", false, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return quote(o).askSize();
				}
			}),
			new QuoteColumn(6, "Last", true, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return quote(o).last();
				}
			}),
			new QuoteColumn(7, "Volume", false, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return quote(o).volume();
				}
			}),
			new QuoteColumn(8, "Type", false, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getSecType();
				}
			}),
			new QuoteColumn(9, "Description", false, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getDescription();
				}
			}),
			new QuoteColumn(10, "Exchange", false, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getExchange();
				}
			}),
			new QuoteColumn(11, "Currency", false, new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getCurrency();
				}
			}) };
	}

	/** The row's quote, or none while its market data is not permitted. */
	private static Quote quote(OrderInfo row) {
		return ClientApp.getInstance().marketData().isPermitted(row) ? row.prices() : new Quote();
	}
}
