package jclient.page;

import java.util.function.Function;

import jclient.OrderInfo;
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
			new QuoteColumn(1, "Symbol", false, OrderInfo::getSymbol),
			new QuoteColumn(2, "Bid Size", false, o -> o.prices().bidSize()),
			new QuoteColumn(3, "Bid", true, o -> o.prices().bid()),
			new QuoteColumn(4, "Ask", true, o -> o.prices().ask()),
			new QuoteColumn(5, "Ask Size", false, o -> o.prices().askSize()),
			new QuoteColumn(6, "Last", true, o -> o.prices().last()),
			new QuoteColumn(7, "Volume", false, o -> o.prices().volume()),
			new QuoteColumn(8, "Type", false, OrderInfo::getSecType),
			new QuoteColumn(9, "Description", false, OrderInfo::getDescription),
			new QuoteColumn(10, "Exchange", false, OrderInfo::getExchange),
			new QuoteColumn(11, "Currency", false, OrderInfo::getCurrency) };
	}
}
