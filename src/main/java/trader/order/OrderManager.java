/*
 * Keeps the orders placed in this run as OrderContext objects and sends them to the BrokerServer.
 * placeOrder checks that the server knows the contract and records a pending context. Then
 * release, or submit with TRANSMIT, builds a server order from the context's creator and settings
 * and stores the id the server returns. CANCEL drops the context and cancels it on the server only
 * if it was already transmitted. The list is copy-on-write, so release and getOrders iterate over
 * a snapshot while contexts are added or removed.
 */
package trader.order;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;
import jclient.PriceCallback;
import jibtypes.OrderType;

import norrivio.AttributeRegistry;

import standin.BrokerServer;

/**
 * Places the client's orders with the server. A placed order waits until it is transmitted.
 */
public class OrderManager {
    private final BrokerServer m_server;
    private final List m_orders = new CopyOnWriteArrayList();

    public OrderManager(BrokerServer server) {
        m_server = server;
    }

    /** Places an order; options, when given, hear whether it could be placed. */
    public void placeOrder(OrderInfo info, OrderCreator creator, OrderOptions options) {
        // An unknown contract id ends the call here: nothing is recorded, and options, if given,
        // hear orderFailed.
        if (m_server.contract(info.getConId()) == null) {
            if (options != null) {
                options.orderFailed(info);
            }
            return;
        }
        final OrderContext context = new OrderContext(info, creator);
        // The context is recorded before options hear orderPlaced, so a listener that calls
        // release or getOrders already finds it.
        m_orders.add(context);
        if (options != null) {
            options.orderPlaced(context);
        }
    }

    public void submit(OrderContext context, OrderAction action) {
        // A cancel removes the context first. The server is told only about an order already
        // transmitted, since a pending one exists only in this list.
        if (action == OrderAction.CANCEL) {
            m_orders.remove(context);
            if (context.isTransmitted()) {
                m_server.cancelOrder(context.getOrderId());
            }
            return;
        }
        final OrderCreator creator = context.getCreator();
        final BrokerServer.Order order = new BrokerServer.Order();
        order.account = creator.getAccount().getAccountId();
        order.model = creator.getAccount().getModel();
        order.conid = context.getOrderInfo().getConId();
        order.side = creator.getSide();
        order.quantity = creator.getQuantity();
        // Every order type other than MARKET is sent as a limit order.
        order.type = creator.getOrderType() == OrderType.MARKET ? "MKT" : "LMT";
        order.limitPrice = creator.getLimitPrice();
        order.attributes = AttributeRegistry.fields(context.getSettings().getAttributes());
        // Copies the parameters into a new LinkedHashMap in their iteration order, so later
        // changes to the settings' map do not reach the sent order.
        order.parameters = new LinkedHashMap<>(context.getSettings().getParameters());
        // Stores the id the server returns for the order on its context.
        context.setOrderId(m_server.placeOrder(order));
    }

    /** Transmits the placed order with this client id; its attributes can no longer change. */
    public void release(int id) {
        for (Object context : m_orders) {
            // Each untransmitted context with that client id is sent. Its attributes are locked
            // before sending.
            if (((OrderContext) context).id() == id && !((OrderContext) context).isTransmitted()) {
                ((OrderContext) context).getSettings().setAllowed(false);
                submit((OrderContext) context, OrderAction.TRANSMIT);
            }
        }
    }

    /** Answers the default price of an order from the contract's quote. */
    public void requestPrice(OrderInfo info, PriceCallback callback) {
        final BrokerServer.Quote quote = m_server.quote(info.getConId());
        // A missing quote, or a last price of zero or below, counts as no price; for example, a
        // last of 0.0 calls onNoPrice.
        if (quote == null || quote.last <= 0) {
            callback.onNoPrice();
        } else {
            callback.onPrice(quote.last);
        }
    }

    /** @return the orders placed in this run for the contract */
    public Collection getOrders(int conId) {
        // Builds a new list on each call; a contract with no orders gives an empty collection.
        final List result = new ArrayList();
        for (Object context : m_orders) {
            if (((OrderContext) context).getOrderInfo().getConId() == conId) {
                result.add(context);
            }
        }
        return result;
    }
}
