/*
 * Key for a combo order: conid and exchange, plus combo key text, type id, factor and underlying
 * info. It is built from explicit values or from an order's combo data. Cash, profit and
 * underlying price go only into the scaled pair, not into equality or hashing. createScaledPair
 * builds that pair and scales it at most once.
 */
package jalrorio;

import jclient.OrderInfo;

import jalrorio.data.ComboScaler;

import jfix.ConidExchangePair;
import jfix.ScaledComboPair;

import belvalio.DNUnderlyingInfo;

import jutils.NumberUtils;

public class ConidExchangeComboKey extends ConidExchangePair {

	private String m_comboKeyStr;
	/**
	 * Stays -1 only for the private no-argument constructor; both public constructors set it.
	 */
	private int m_comboTypeId = -1;
	private DNUnderlyingInfo m_underlyingInfo;
	private String m_under;
	private double m_factor = 1d;
	private boolean m_scaled;
	private double m_cash;
	private double m_profit;
	private double m_underlyingSpxPrice;
	
	public String getComboKeyStr() {
		return m_comboKeyStr;
	}

	public String getUnder() {
		return m_under;
	}

	public int getComboTypeId() {
		return m_comboTypeId;
	}

	public double getCash() {
		return m_cash;
	}

	public double getProfit() {
		return m_profit;
	}

	public double getFactor() {
		return m_factor;
	}
	
	public double getUnderlyingSpxPrice() {
		return m_underlyingSpxPrice;
	}

	public DNUnderlyingInfo getUnderlyingInfo() {
		return m_underlyingInfo;
	}

	private ConidExchangeComboKey() {
		super();
	}

	public ConidExchangeComboKey(int conid, String exchange, String comboKeyStr, String under, int comboTypeId, boolean scaled,
								 double cash, double profit, double underlyingSpxPrice, double factor, 
								 DNUnderlyingInfo underlyingInfo) {
		super(conid, exchange);
		m_comboKeyStr = comboKeyStr;
		m_comboTypeId = comboTypeId;
		m_underlyingInfo = underlyingInfo;
		m_under = under;
		m_scaled = scaled;
		m_cash = cash;
		m_profit = profit;
		m_factor = factor;
		m_underlyingSpxPrice = underlyingSpxPrice;
	}
	
	/**
	 * When m_scaled is set, ComboScaler adjusts the pair and its factor is copied back. The flag
	 * is then cleared, so later pairs reuse that factor without scaling again. Since the factor
	 * feeds equals and hashCode, the first call on a scaled key changes its hash.
	 */
	public ScaledComboPair createScaledPair() {
		ScaledComboPair spair = new ScaledComboPair(m_comboKeyStr, m_cash, m_profit, m_underlyingSpxPrice, m_factor);
		if (m_scaled) {
			ComboScaler.scale(spair);
			m_factor = spair.getFactor();
			m_scaled = false;
		}
		
		return spair;
	}
	
	/**
	 * Copies every field from the order's combo data; keys built this way are never scaled by
	 * createScaledPair.
	 */
	public ConidExchangeComboKey(OrderInfo oi) {
		super(oi);
		m_under = oi.getUnder();
		m_comboKeyStr = oi.getComboData().getComboKey().toString();
		m_comboTypeId = oi.getComboData().getComboType().getId();
		m_underlyingInfo = oi.getComboData().getUnderlyingInfo();
		m_scaled = false;
		m_cash = oi.getComboData().getComboKey().getCash();
		m_profit = oi.getComboData().getComboKey().getProfit();
		m_underlyingSpxPrice = oi.getComboData().getComboKey().getUnderlyingSpxPrice();
		m_factor = oi.getComboData().getFactor();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		
		ConidExchangeComboKey key = (ConidExchangeComboKey) obj;
		return getConid() == key.getConid() && NumberUtils.stringsEqual(getExchange(), key.getExchange()) && NumberUtils.stringsEqual(m_comboKeyStr, key.m_comboKeyStr) 
			   && m_comboTypeId == key.m_comboTypeId && m_factor == key.m_factor && NumberUtils.objectsEqual(m_underlyingInfo, key.m_underlyingInfo);
	}

	@Override
	public int hashCode() {
		// Folds the fields used in equals into one hash: the concatenated text, the two halves of
		// the factor's bits and the underlying info when present.
		int result = (getExchange() + getConid() + m_comboKeyStr + m_comboTypeId).hashCode();
		long doubleValue = Double.doubleToLongBits(m_factor);
		result += (int) (doubleValue ^ (doubleValue >>> 32));
		if (m_underlyingInfo != null) {
			result += m_underlyingInfo.hashCode();
		}
		return result;
	}

	@Override
	public String toString() {
		// Includes hashCode so keys that print alike but hash apart can be told apart in logs.
		String result = "" + getConid() + "/" + getExchange() + "/" 
						  + m_comboKeyStr + "/" + m_comboTypeId + "/" + hashCode() + "/" + m_factor;
		if (m_underlyingInfo != null) {
			result += m_underlyingInfo.toString();
		}
		return result;
	}
}
