package jclient;

import jibtypes.OrderType;

/**
 * An order the client has placed: its instrument and what it was created with, and, once
 * transmitted, its id at the server.
 */
public class OrderContext implements Order {
    private final OrderInfo m_info;
    private final OrderCreator m_creator;
    private final ProfitSettings m_profitSettings = new ProfitSettings();
    private static int s_nextId;
    private final int m_id = ++s_nextId;
    private int m_orderId;
    private boolean m_scaleOrder;

    public OrderContext(OrderInfo info, OrderCreator creator) {
        m_info = info;
        m_creator = creator;
    }

    public OrderInfo getOrderInfo() { return m_info; }

    public OrderCreator getCreator() { return m_creator; }

    public OrderInfo getModel() { return m_info; }

    /** The order as it is being created. */
    public Object getOrder() { return m_creator; }

    public ContractData getContract() { return m_info.getContract(); }

    public OrderType getOrderType() { return m_creator.getOrderType(); }

    public OrderSettings getSettings() { return m_creator.getSettings(); }

    public int getQuantity() { return (int) m_creator.getQuantity(); }

    public int getMaxDisplaySize() { return m_creator.getMaxDisplaySize(); }

    /** The client's own id of the order, set when it is placed. */
    public int id() { return m_id; }

    public int getOrderId() { return m_orderId; }

    public void setOrderId(int id) { m_orderId = id; }

    public boolean isTransmitted() { return m_orderId != 0; }

    /** Combo orders show their leg-in summary. */
    public boolean showsComboSummary() { return m_info.isCombo(); }

    public boolean isScaleOrder() { return m_scaleOrder; }

    public void setScaleOrder(boolean scale) { m_scaleOrder = scale; }

    public boolean supportsProfitOffset() { return m_scaleOrder; }

    public boolean hidesProfitOffset() { return !supportsProfitOffset(); }

    public ProfitSettings getProfitSettings() { return m_profitSettings; }

    /** What size attribute values are validated against: the order's type. */
    public Object getValidationData() { return getOrderType(); }

    /** The number of units one entered size stands for. */
    public int getEntryMode() { return 1; }

    public void setSize(Class attribute, int size) { getSettings().setIntSetting(attribute, size); }

    /** Stores a typed size, read as a whole number of entry units. */
    public void setSizeText(Class attribute, String text, int entryMode) throws trader.common.TradeException {
        try {
            setSize(attribute, (int) Math.round(Double.parseDouble(text.trim()) * entryMode));
        } catch (NumberFormatException e) {
            throw new trader.common.TradeException(ji18n.Language.get("Invalid_value"));
        }
    }

    /** Whether the profit offset of a scale order may still be changed. */
    public class ProfitSettings {
        public boolean isEditable() { return !isTransmitted(); }
    }
}
