package jclient;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

import jccp.MarketDataType;

import jexec.Subscription;

import jfix.Exchange;
import jfix.PermissionNode;
import jfix.SecType;

import jclient.page.Pages;

import optionmodel.EquityOptionModel;

import standin.BrokerServer;

import trader.cm.Session;
import trader.common.data.OrderDataCallback;

/** Subscribes instruments to the server's market data and finds the order of a contract. */
public class MarketDataManager {
    private final BrokerServer m_server;
    /** The server's bid, ask, last, sizes and volume that each instrument took at its last fill. */
    private final Map<OrderInfo, double[]> m_filled = new IdentityHashMap<>();

    public MarketDataManager(BrokerServer server) {
        m_server = server;
    }

    /** Fills the instrument's quote and, for an option, its model, then tells its listeners. */
    public OrderInfo subscribe(int conid) {
        OrderInfo info = Pages.rowFor(conid);
        BrokerServer.Quote quote = m_server.quote(conid);
        info.marketData().setSubscribed(true, MarketDataType.TOP);
        if (info.isOption() && quote != null && !info.hasModel()) {
            info.setModel(new EquityOptionModel(quote.delta));
        }
        info.fireData();
        return info;
    }

    /** Fills the instrument's quote from the server when the server's quote changed since its last fill. */
    public void refresh(OrderInfo info) {
        BrokerServer.Quote quote = m_server.quote(info.getConId());
        if (quote == null) return;
        double[] values = { quote.bid, quote.ask, quote.last, quote.bidSize, quote.askSize, quote.volume };
        if (Arrays.equals(values, m_filled.get(info))) return;
        m_filled.put(info, values);
        Pages.fill(info, quote);
    }

    /** Subscribes the currency's pair against its quote currency; null when there is none. */
    public Subscription subscribe(Session session, String currency) {
        OrderInfo pair = session.getCurrencyOrderInfo(currency);
        if (pair == null) return null;
        Subscription subscription = new Subscription(currency);
        pair.addQuoteListener(subscription);
        subscribe(pair.getConid());
        return subscription;
    }

    /** False while the contract's exchange has lost its top permission or a permission lists its symbol as without data. */
    public boolean isPermitted(OrderInfo info) {
        Exchange exchange = info.getExchange() == null ? null : ClientApp.getInstance().exchanges().find(info.getExchange());
        return (exchange == null || !exchange.topPermission().isEmpty())
                && !lists(ClientApp.getInstance().exchanges().permissions(), info);
    }

    /** Whether a node for the contract's exchange, or for any, or one of their children lists its symbol. */
    private static boolean lists(PermissionNode[] nodes, OrderInfo info) {
        for (PermissionNode node : nodes) {
            if ((node.secType().isAny() || node.exchange().equalsIgnoreCase(info.getExchange()))
                    && node.symbols().contains(info.getSymbol())) return true;
            if (lists(node.children().toArray(), info)) return true;
        }
        return false;
    }

    public Lookup lookup(int conid, SecType type) {
        return new Lookup(conid);
    }

    /** A pending lookup of one contract. */
    public class Lookup {
        private final int m_conid;

        Lookup(int conid) {
            m_conid = conid;
        }

        /** Answers later, on the client's thread, with the subscribed order or an error. */
        public void requestOrder(final String exchange, final OrderDataCallback callback) {
            ClientApp.getInstance().runLater(new Runnable() {
                public void run() {
                    if (m_server.contract(m_conid) == null) callback.onError("No contract for:" + m_conid + "@" + exchange);
                    else callback.onOrder(subscribe(m_conid));
                }
            });
        }
    }
}
