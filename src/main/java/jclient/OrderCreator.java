package jclient;

import jaccount.def.AccountSpec;
import jibtypes.OrderType;

/** What an order is to be: account, side (BUY/SELL), quantity, type, limit price and attribute settings. */
public class OrderCreator {
    private final AccountSpec m_account;
    private final String m_side;
    private double m_quantity;
    private final OrderSettings m_settings = new OrderSettings();
    private OrderType m_orderType = OrderType.MARKET;
    private double m_limitPrice = Double.MAX_VALUE;

    public OrderCreator(AccountSpec account, String side, double quantity) {
        m_account = account;
        m_side = side;
        m_quantity = quantity;
    }

    public OrderCreator(String side, double quantity, AccountSpec account) {
        this(account, side, quantity);
    }

    public AccountSpec getAccount() { return m_account; }

    public String getSide() { return m_side; }

    public double getQuantity() { return m_quantity; }

    public void setQuantity(double quantity) { m_quantity = quantity; }

    /** The largest display size an attribute may ask for: the order's quantity. */
    public int getMaxDisplaySize() { return (int) m_quantity; }

    public OrderType getOrderType() { return m_orderType; }

    public void setOrderType(OrderType type) { m_orderType = type; }

    public double getLimitPrice() { return m_limitPrice; }

    public void setLimitPrice(double price) { m_limitPrice = price; }

    public OrderSettings getSettings() { return m_settings; }
}
