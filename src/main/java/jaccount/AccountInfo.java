package jaccount;

import java.util.HashMap;
import java.util.Map;

import jclient.ClientApp;

import standin.BrokerServer;

/**
 * The values of one account: its base currency, net liquidation and conversion of other
 * currencies into the base currency at the quotes of the currency pairs. Double.MAX_VALUE means
 * not known.
 */
public class AccountInfo {
    /** The value of one pip of a currency pair. */
    private static final double PIP = 0.0001;

    private final BrokerServer m_server;
    private final BrokerServer.Account m_account;

    public AccountInfo(BrokerServer server, BrokerServer.Account account) {
        m_server = server;
        m_account = account;
    }

    public String baseCurrency() { return m_account == null ? null : m_account.currency; }

    public double netLiquidation() { return value("NetLiquidation"); }

    /** The account's value: its net liquidation. */
    public double value() { return netLiquidation(); }

    /** The named account value, or Double.MAX_VALUE. */
    public double value(String name) {
        String v = m_account == null ? null : m_account.values.get(name);
        return v == null ? Double.MAX_VALUE : Double.parseDouble(v);
    }

    /** The account's cash balances by currency. */
    public Map<String, Double> cashBalances() { return m_account == null ? new HashMap<String, Double>() : m_account.cash; }

    public double pipValue() { return PIP; }

    /** The ask of the first currency pair quoted in the base currency. */
    public double referencePrice() {
        for (BrokerServer.Contract c : m_server.contracts()) {
            BrokerServer.Quote q = m_server.quote(c.conid);
            if ("CASH".equals(c.secType) && c.currency.equals(baseCurrency()) && q != null) return q.ask;
        }
        return Double.MAX_VALUE;
    }

    public boolean canConvert(String currency) { return rate(currency) != Double.MAX_VALUE; }

    /** The amount in the base currency, or Double.MAX_VALUE when it cannot be converted. */
    public double convert(double amount, String currency) {
        double rate = rate(currency);
        return amount == Double.MAX_VALUE || rate == Double.MAX_VALUE ? Double.MAX_VALUE : amount * rate;
    }

    /** Base-currency units for one unit of the currency, from the last price of the pair's live quote. */
    private double rate(String currency) {
        String base = baseCurrency();
        if (currency == null || base == null) return Double.MAX_VALUE;
        if (currency.equals(base)) return 1;
        for (BrokerServer.Contract c : m_server.contracts()) {
            double last = "CASH".equals(c.secType) ? ClientApp.getInstance().getSession().getOrderInfo(c.conid).prices().last() : Double.MAX_VALUE;
            if (last == Double.MAX_VALUE || last <= 0) continue;
            if (c.symbol.equals(currency) && c.currency.equals(base)) return last;
            if (c.symbol.equals(base) && c.currency.equals(currency)) return 1 / last;
        }
        return Double.MAX_VALUE;
    }
}
