package jibtypes;

/**
 * Order types; a derived type names the type it is based on.
 */
public enum OrderType {
    MARKET(null),
    LIMIT(null),
    DISCRETIONARY(LIMIT);

    private final OrderType m_base;

    OrderType(OrderType base) { m_base = base; }

    public OrderType getBaseType() { return m_base == null ? this : m_base; }
}
