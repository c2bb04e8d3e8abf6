package jclient;

import jibtypes.OrderType;

import jutils.NumberUtils;

import norrivio.AttributeRegistry;
import norrivio.Attributes;

import standin.BrokerServer;

/**
 * An order placed in this session, as the server last reported it; it is done once it is no longer
 * working.
 */
public class PlacedOrder extends OrderInfo {
    private final BrokerServer.Order m_order;
    private final OrderCreator m_creator;

    PlacedOrder(BrokerServer.Order order, BrokerServer.Contract contract) {
        super(contract, order.conid);
        m_order = order;
        m_creator = new OrderCreator(null, order.side, order.quantity);
        m_creator.setOrderType("MKT".equals(order.type) ? OrderType.MARKET : OrderType.LIMIT);
        try {
            AttributeRegistry.read(order.attributes == null ? "" : order.attributes, this, m_creator);
        } catch (Exception e) {
            NumberUtils.logError("Order " + order.id + " attributes: " + e);
        }
        update();
    }

    /** The attributes as the server reported them. */
    public Attributes getAttributes() {
        return m_creator.getSettings().getAttributes();
    }

    public BrokerServer.Order getServerOrder() {
        return m_order;
    }

    void update() {
        setDone(!"Submitted".equals(m_order.status));
    }
}
