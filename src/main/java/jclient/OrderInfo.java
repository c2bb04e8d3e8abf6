package jclient;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrorio.Leg;
import jalrorio.LegList;
import jalrorio.data.ComboData;
import jalrorio.data.ComboKey;
import jccp.MarketDataType;
import jfix.ItemType;
import jfix.SecurityType;
import jibtypes.OrderType;
import jsecdef.SecurityDefinition;
import optionmodel.OptionModel;
import standin.BrokerServer;

/**
 * An instrument as the client trades it: its contract, its quote and market-data state, its
 * option model and, for a combo, its legs. Two infos are equal when they name the same contract.
 */
public class OrderInfo {
    /** No instrument. */
    public static final OrderInfo NONE = new OrderInfo(null, 0);

    private final BrokerServer.Contract m_details;
    private final int m_conid;
    private ContractData m_contract;
    private final MarketData m_marketData = new MarketData();
    private final List<QuoteListener> m_quoteListeners = new CopyOnWriteArrayList<>();
    private final List<OrderListener> m_orderListeners = new CopyOnWriteArrayList<>();
    private final List<DataListener> m_dataListeners = new CopyOnWriteArrayList<>();
    private final List<ModelInitializer> m_modelWaiters = new CopyOnWriteArrayList<>();
    private OptionModel m_model;
    private LegList m_legs;
    private ItemType m_type;
    private OrderType m_orderType = OrderType.LIMIT;
    private boolean m_done;

    public OrderInfo(BrokerServer.Contract details, int conid) {
        m_details = details;
        m_conid = conid;
    }

    public static boolean isEmpty(OrderInfo info) { return info == null || !info.isValid(); }

    /** Rows of finished orders are left out of views. */
    public static boolean isIgnored(OrderInfo info) { return info == null || info.isDone(); }

    public static boolean isCombo(OrderInfo info) { return info != null && info.isCombo(); }

    public static boolean areEqual(OrderInfo a, OrderInfo b) { return a == null ? b == null : a.equals(b); }

    public boolean isValid() { return m_details != null; }

    public int getConId() { return m_conid; }

    public int getConid() { return getConId(); }

    public ContractData getContract() {
        if (m_contract == null && m_details != null) m_contract = new ContractData(m_details);
        return m_contract;
    }

    public String getSymbol() { return m_details == null ? null : m_details.symbol; }

    public String getSecType() { return m_details == null ? null : m_details.secType; }

    public SecurityType getSecurityType() { return SecurityType.of(getSecType()); }

    public String getExchange() { return m_details == null ? null : m_details.exchange; }

    public String getCurrency() { return m_details == null ? null : m_details.currency; }

    public String getDescription() { return m_details == null ? null : m_details.description; }

    public String getLocalSymbol() { return getDescription(); }

    public String getExpiry() { return m_details == null ? null : m_details.expiry; }

    public double getStrike() { return m_details == null ? 0 : m_details.strike; }

    public String getRight() { return m_details == null ? null : m_details.right; }

    public double getMultiplier() { return m_details == null ? 1 : m_details.multiplier; }

    public boolean isCombo() { return "BAG".equals(getSecType()); }

    public boolean hasLegs() { return m_details != null && !m_details.legs.isEmpty(); }

    public boolean isOption() { return "OPT".equals(getSecType()) || "FOP".equals(getSecType()); }

    /** The info of the underlying contract of an option, or null. */
    public OrderInfo getUnderlyingOrder() {
        return m_details == null || m_details.underConid == 0 ? null
                : ClientApp.getInstance().getSession().getOrderInfo(m_details.underConid);
    }

    public String getUnder() {
        OrderInfo under = getUnderlyingOrder();
        return under == null ? null : under.getSymbol();
    }

    /** The instrument this one is based on: a derivative's underlying, else itself. */
    public OrderInfo getBaseInfo() {
        OrderInfo under = getUnderlyingOrder();
        return under != null ? under : this;
    }

    /** The legs of a combo, from its contract's legs. */
    public LegList getLegs() {
        if (m_legs == null && m_details != null) {
            m_legs = new LegList(this, null);
            for (BrokerServer.Leg leg : m_details.legs) {
                OrderInfo info = ClientApp.getInstance().getSession().getOrderInfo(leg.conid);
                SecurityDefinition sd = new SecurityDefinition();
                sd.setSymbol(info.getSymbol());
                sd.setSecType(info.getSecType());
                sd.setOrder(info);
                sd.setExchange(leg.exchange);
                sd.setCurrency(info.getCurrency());
                m_legs.addLeg(new Leg(leg.ratio, "SELL".equals(leg.action) ? '2' : '1', sd));
            }
        }
        return m_legs;
    }

    /** The combo's key, type, underlying and factor; a key of the legs as "conid,ratio,action;...". */
    public ComboData getComboData() {
        StringBuilder key = new StringBuilder();
        for (BrokerServer.Leg leg : m_details.legs) {
            key.append(key.length() == 0 ? "" : ";").append(leg.conid).append(',').append(leg.ratio).append(',').append(leg.action);
        }
        return new ComboData(new ComboKey(key.toString()));
    }

    public void addDataListener(DataListener listener) {
        if (!m_dataListeners.contains(listener)) m_dataListeners.add(listener);
    }

    /** The listener hears each new data of the order; the rate (ms) is not used. */
    public void subscribeData(DataListener listener, int rate) { addDataListener(listener); }

    public void fireData() {
        DataEvent event = new DataEvent(m_conid);
        for (DataListener l : m_dataListeners) l.onData(event);
    }

    public OptionModel getModel() { return m_model; }

    public boolean hasModel() { return m_model != null; }

    /** Sets the option model and hands it to everyone waiting for it. */
    public void setModel(OptionModel model) {
        m_model = model;
        if (model != null) {
            for (ModelInitializer waiter : m_modelWaiters) {
                m_modelWaiters.remove(waiter);
                waiter.onModel(model);
            }
        }
    }

    /** Runs the initializer with the model on the client's next turn, or once the model is set. */
    public void whenModelReady(final ModelInitializer initializer) {
        if (m_model != null) ClientApp.getInstance().runLater(new Runnable() {
            public void run() {
                initializer.onModel(m_model);
            }
        });
        else m_modelWaiters.add(initializer);
    }

    public ItemType getType() { return m_type; }

    public OrderType getOrderType() { return m_orderType; }

    public boolean isDone() { return m_done; }

    public void setDone(boolean done) { m_done = done; }

    public MarketData marketData() { return m_marketData; }

    public Quote prices() { return m_marketData.quote(); }

    public void addQuoteListener(QuoteListener listener) {
        if (!m_quoteListeners.contains(listener)) m_quoteListeners.add(listener);
    }

    /** Listens to the quotes and subscribes the contract's market data. */
    public void subscribeQuotes(QuoteListener listener) {
        addQuoteListener(listener);
        ClientApp.getInstance().getMarketDataManager().subscribe(m_conid);
    }

    public void fireQuoteChanged() {
        if (isValid()) getContract().getRecord().changed(m_conid);
        for (QuoteListener l : m_quoteListeners) l.quoteChanged(this);
    }

    /** The listener hears each change of this order; the rate (ms) is not used. */
    public void addListener(OrderListener listener, int rate) {
        if (!m_orderListeners.contains(listener)) m_orderListeners.add(listener);
    }

    public void removeListener(OrderListener listener) { m_orderListeners.remove(listener); }

    public void fireOrderChanged() {
        for (OrderListener l : m_orderListeners) l.orderChanged(this);
    }

    /** Shows the instrument's orders again, for example after its position changed. */
    public void refresh() { fireOrderChanged(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderInfo && ((OrderInfo) o).m_conid == m_conid && ((OrderInfo) o).isValid() == isValid();
    }

    @Override
    public int hashCode() { return m_conid; }

    @Override
    public String toString() { return isValid() ? m_details.description : ""; }

    /** Which market data is requested and subscribed for the instrument, and its quote. */
    public static class MarketData {
        private final Quote m_quote = new Quote();
        private final Set<MarketDataType> m_requested = EnumSet.noneOf(MarketDataType.class);
        private final Set<MarketDataType> m_subscribed = EnumSet.noneOf(MarketDataType.class);

        public Quote quote() { return m_quote; }

        public boolean isSubscribed() { return !m_subscribed.isEmpty(); }

        public void setSubscribed(boolean on, MarketDataType type) {
            if (on) m_subscribed.add(type);
            else m_subscribed.remove(type);
        }

        public boolean isRequested(MarketDataType type) { return m_requested.contains(type); }

        public void setRequested(boolean on, MarketDataType type) {
            if (on) m_requested.add(type);
            else m_requested.remove(type);
        }
    }
}
