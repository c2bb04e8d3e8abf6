package norveza.order;

import jclient.ClientApp;
import jclient.OrderContext;
import jclient.OrderRow;

import jfix.FixOrderState;

import standin.BrokerServer;

/**
 * An order placed from the price ladder at one of its prices.
 */
public class LadderOrder extends OrderRow {
    private final OrderContext m_context;
    private final double m_price;

    public LadderOrder(OrderContext context, double price) {
        super(context.getOrderInfo());
        setOrderContext(context);
        m_context = context;
        m_price = price;
    }

    public double price() {
        return m_price;
    }

    public OrderContext orderRef() {
        return m_context;
    }

    /** STAGED until transmitted, then as the server reports it. */
    public FixOrderState state() {
        if (!m_context.isTransmitted())
            return FixOrderState.STAGED;
        for (BrokerServer.Order o : ClientApp.getInstance().server().orders()) {
            if (o.id == m_context.getOrderId())
                return FixOrderState.fromStatus(o.status, o.filled);
        }
        return FixOrderState.SUBMITTED;
    }
}
