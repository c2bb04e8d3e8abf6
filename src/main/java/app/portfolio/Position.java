package app.portfolio;

import jaccount.def.AccountSpec;
import jclient.OrderInfo;
import jfix.SecType;

/**
 * The size held of one contract in one account, with its market price (Double.MAX_VALUE until
 * known) and state: 0 is no state, OPEN is a position reported by the server, CLOSED one whose
 * size went to zero.
 */
public class Position {
    public static final int OPEN = 1;
    public static final int CLOSED = 2;
    private static final double EPSILON = 1e-9;

    /** The position of no contract. */
    public static final Position EMPTY = new Position(0, 0.0D);

    private final int m_conId;
    private double m_quantity;
    private double m_marketPrice = Double.MAX_VALUE;
    private double m_averageCost;
    private AccountSpec m_accountSpec;
    private OrderInfo m_orderInfo;
    private Object m_details;
    private int m_state;

    public Position(int conId, double quantity) {
        m_conId = conId;
        m_quantity = quantity;
        m_state = conId == 0 ? 0 : OPEN;
    }

    public static boolean isZero(double quantity) { return Math.abs(quantity) < EPSILON; }

    /** A quantity that is zero within rounding becomes exactly zero. */
    public static double normalize(double quantity) { return isZero(quantity) ? 0.0D : quantity; }

    public static boolean isHeld(Position position) { return position != null && !position.isZeroSize(); }

    /** Whether orders on the contract follow the position's price. */
    public static boolean isTrackedState(int state) { return state == OPEN; }

    public int getConId() { return m_conId; }

    public double getQuantity() { return m_quantity; }

    public void setQuantity(double quantity) { m_quantity = quantity; }

    public boolean isZeroSize() { return isZero(m_quantity); }

    public boolean isSameQuantity(double quantity) { return isZero(m_quantity - quantity); }

    public double getMarketPrice() { return m_marketPrice; }

    public void setMarketPrice(double price) { m_marketPrice = price; }

    public double getAverageCost() { return m_averageCost; }

    public void setAverageCost(double cost) { m_averageCost = cost; }

    public AccountSpec getAccountSpec() { return m_accountSpec; }

    public AccountSpec getAccount() { return getAccountSpec(); }

    public void setAccountSpec(AccountSpec spec) { m_accountSpec = spec; }

    public String getAccountName() { return m_accountSpec == null ? null : m_accountSpec.getAccountId(); }

    /** The key of the account the position is kept under; null for no account. */
    public String getAccountCode() { return m_accountSpec == null ? null : m_accountSpec.getAccountKey(); }

    public OrderInfo getOrderInfo() { return m_orderInfo; }

    public void setOrderInfo(OrderInfo info) { m_orderInfo = info; }

    public OrderInfo getContract() { return getOrderInfo(); }

    public SecType getSecType() { return m_orderInfo == null ? null : SecType.get(m_orderInfo.getSecType()); }

    /** What a position filter chooses by: the security type. */
    public Object getCategory() { return getSecType(); }

    public String getSortKey() {
        String symbol = m_orderInfo == null ? null : m_orderInfo.getSymbol();
        return symbol == null ? "" : symbol;
    }

    public Object getDetails() { return m_details; }

    public void setDetails(Object details) { m_details = details; }

    public int getState() { return m_state; }

    /** Positions from the server close when they go to zero. */
    public boolean isPermanent() { return false; }

    public boolean isValid() { return m_conId != 0; }

    public boolean isClosed() { return m_state == CLOSED; }

    public boolean isActive() { return m_state == OPEN && !isZeroSize(); }

    public void markClosed() { m_state = CLOSED; }

    public void zeroOut() { m_quantity = 0.0D; }

    /** Cash balances are not transferred as positions. */
    public boolean isTransferable() {
        return isValid() && !isZeroSize() && getSecType() != SecType.CASH;
    }

    public void copyFrom(Position other) {
        m_quantity = other.m_quantity;
        m_marketPrice = other.m_marketPrice;
        m_averageCost = other.m_averageCost;
        m_accountSpec = other.m_accountSpec;
        m_orderInfo = other.m_orderInfo;
        m_details = other.m_details;
        m_state = other.m_state;
    }

    @Override
    public String toString() { return getSortKey() + " " + m_quantity + " @" + getAccountCode(); }
}
