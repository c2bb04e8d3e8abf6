package norrivio;

import jclient.OrderContext;

import ji18n.Language;

import jibtypes.OrderType;
import jibtypes.TradeContext;

import jutils.NumberUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

/**
 * An order attribute: a value an order may carry beyond size and price.
 */
public abstract class Attribute {
    private final int m_id;
    private final String m_abbrev;
    private final int m_orderTypes;
    private final Tag m_tag;

    /** orderTypes: -1 for every order type, else one bit per OrderType ordinal. */
    protected Attribute(int id, String abbrev, int orderTypes, Tag tag) {
        m_id = id;
        m_abbrev = abbrev;
        m_orderTypes = orderTypes;
        m_tag = tag;
    }

    /** The attribute's FIX tag number. */
    public int getId() {
        return m_id;
    }

    public Tag getTag() {
        return m_tag;
    }

    public boolean isEligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext) {
        return ctx != null && isAllowedType(ctx.getOrderType());
    }

    public boolean isAllowedType(OrderType type) {
        return m_orderTypes == -1 || (type != null && (m_orderTypes & (1 << type.ordinal())) != 0);
    }

    public boolean allowsEmpty() {
        return true;
    }

    /** Blank text passes only if the attribute allows an empty value. */
    public void validate(String text, OrderContext ctx, Object validationData) throws TradeException {
        if (!NumberUtils.hasText(text)) {
            if (!allowsEmpty())
                throw new TradeException(Language.get("Value_required"));
            return;
        }
        validateText(text.trim(), ctx);
    }

    protected abstract void validateText(String text, OrderContext ctx) throws TradeException;

    /** Validates the text and takes it as the value. */
    public void setText(String text, OrderContext ctx) throws TradeException {
        validate(text, ctx, ctx.getValidationData());
        if (NumberUtils.hasText(text))
            takeText(text.trim(), ctx);
    }

    protected abstract void takeText(String text, OrderContext ctx) throws TradeException;

    protected abstract String displayText(OrderContext ctx);

    public void appendDisplay(OrderContext ctx, StringBuffer out) {
        out.append(' ').append(m_abbrev).append('=').append(displayText(ctx));
    }
}
