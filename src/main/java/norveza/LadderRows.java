package norveza;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jclient.ClientApp;
import jclient.ContractData;

import jfix.FixOrderState;

import norveza.order.LadderOrder;

import standin.BrokerServer;

/**
 * The price levels of a ladder, highest first, around the contract's last price, with the orders
 * placed from the ladder.
 */
public class LadderRows extends ArrayList<LadderRow> {
    static final int LEVELS = 20;

    private final ContractData m_contract;
    private final List<LadderOrder> m_orders = new ArrayList<>();
    private double m_tick = 0.01;
    private DecimalFormat m_format = new DecimalFormat("0.00");

    public LadderRows(ContractData contract) {
        m_contract = contract;
    }

    public ContractData contract() {
        return m_contract;
    }

    BrokerServer.Quote quote() {
        BrokerServer.Quote q = m_contract.getRecord().quote();
        return q != null ? q : new BrokerServer.Quote();
    }

    /** Rebuilds the levels around the last price (or the middle of bid and ask). */
    public void center() {
        BrokerServer.Quote q = quote();
        int decimals = 2;
        while (decimals < 6 && !(whole(q.bid, decimals) && whole(q.ask, decimals) && whole(q.last, decimals)))
            decimals++;
        m_tick = Math.pow(10, -decimals);
        m_format = new DecimalFormat(decimals == 2 ? "0.00" : "0." + "0".repeat(decimals));
        double mid = isPrice(q.last) ? q.last : (q.bid + q.ask) / 2;
        long center = Math.round(mid / m_tick);
        clear();
        for (long level = center + LEVELS; level >= center - LEVELS; level--)
            add(new LadderRow(this, level / Math.rint(1 / m_tick)));
    }

    private static boolean whole(double v, int decimals) {
        double scaled = v * Math.pow(10, decimals);
        return Math.abs(scaled - Math.rint(scaled)) < 1e-6;
    }

    boolean same(double price, double other) {
        return isPrice(other) && Math.abs(price - other) < m_tick / 2;
    }

    /** Whether a price of the quote is a value: a combo's, once it has a quote, may be zero or negative. */
    boolean isPrice(double price) {
        return price > 0 || m_contract.isCombo() && m_contract.getRecord().hasData();
    }

    String format(double price) {
        return m_format.format(price);
    }

    /** The index offset of the rows at whole multiples of five ticks. */
    public int boldRowOffset() {
        for (int i = 0; i < size() && i < 5; i++) {
            if (Math.round(get(i).price() / m_tick) % 5 == 0)
                return i;
        }
        return 0;
    }

    public List<LadderOrder> orders() {
        return m_orders;
    }

    public void addOrder(LadderOrder order) {
        m_orders.add(order);
    }

    List<LadderOrder> ordersAt(double price) {
        List<LadderOrder> result = new ArrayList<>();
        for (LadderOrder order : m_orders) {
            if (same(price, order.price()))
                result.add(order);
        }
        return result;
    }

    /** States of the orders for this contract at the price that were placed elsewhere. */
    List<FixOrderState> markersAt(double price) {
        List<FixOrderState> result = new ArrayList<>();
        for (BrokerServer.Order o : ClientApp.getInstance().server().orders()) {
            if (o.conid == m_contract.getConid() && "LMT".equals(o.type) && same(price, o.limitPrice) && !isOwn(o.id))
                result.add(FixOrderState.fromStatus(o.status, o.filled));
        }
        return result;
    }

    private boolean isOwn(int serverId) {
        for (LadderOrder order : m_orders) {
            if (order.orderRef().isTransmitted() && order.orderRef().getOrderId() == serverId)
                return true;
        }
        return false;
    }

    /** Sum of the sizes from the best price of the row's side to the row. */
    int cumulativeSize(LadderRow row, boolean bid) {
        int sum = 0;
        for (LadderRow r : this) {
            if (bid ? r.price() >= row.price() : r.price() <= row.price())
                sum += bid ? r.bidSize() : r.askSize();
        }
        return sum;
    }
}
