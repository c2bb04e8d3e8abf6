package jclient.page;

import java.util.function.Function;

import jclient.ClientApp;
import jclient.OrderInfo;
import jclient.Quote;
import jutils.NumberUtils;

/** A page column showing one value of the row's order or of its quote. */
public class QuoteColumn extends jcolumn.Column {
	private final Function<OrderInfo, Object> m_value;

	QuoteColumn(int id, String title, Function<OrderInfo, Object> value) {
		super(id, title);
		m_value = value;
	}

	Object valueOf(OrderInfo row) { return m_value.apply(row); }

	@Override
	public Object getValue(jclient.OrderRow row) { return valueOf(row.getInfo()); }

	/** Every column a page offers: the first seven make the default layout. */
	static QuoteColumn[] all() {
		return new QuoteColumn[] {
			new QuoteColumn(1, "Symbol", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getSymbol();
				}
			}),
			new QuoteColumn(2, "Bid Size", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return size(quote(o).bidSize());
				}
			}),
			new QuoteColumn(3, "Bid", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return price(quote(o).bid());
				}
			}),
			new QuoteColumn(4, "Ask", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return price(quote(o).ask());
				}
			}),
			new QuoteColumn(5, "Ask Size", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return size(quote(o).askSize());
				}
			}),
			new QuoteColumn(6, "Last", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return price(quote(o).last());
				}
			}),
			new QuoteColumn(7, "Volume", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return size(quote(o).volume());
				}
			}),
			new QuoteColumn(8, "Type", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getSecType();
				}
			}),
			new QuoteColumn(9, "Description", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getDescription();
				}
			}),
			new QuoteColumn(10, "Exchange", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getExchange();
				}
			}),
			new QuoteColumn(11, "Currency", new Function<OrderInfo, Object>() {
				public Object apply(OrderInfo o) {
					return o.getCurrency();
				}
			}) };
	}

	/** The row's quote, or none while its market data is not permitted. */
	private static Quote quote(OrderInfo row) {
		return ClientApp.getInstance().marketData().isPermitted(row) ? row.prices() : new Quote();
	}

	private static String price(double value) { return NumberUtils.isInvalid(value) ? "" : String.format("%.2f", value); }

	private static String size(double value) { return NumberUtils.formatNumber(value); }
}
