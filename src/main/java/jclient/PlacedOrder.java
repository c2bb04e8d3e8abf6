package jclient;

import standin.BrokerServer;

/**
 * An order placed in this session, as the server last reported it; it is done once it is no longer
 * working.
 */
public class PlacedOrder extends OrderInfo {
    private final BrokerServer.Order m_order;

    PlacedOrder(BrokerServer.Order order, BrokerServer.Contract contract) {
        super(contract, order.conid);
        m_order = order;
        update();
    }

    public BrokerServer.Order getServerOrder() {
        return m_order;
    }

    void update() {
        setDone(!"Submitted".equals(m_order.status));
    }
}
