/*
 * Holds an int attribute value, with Integer.MAX_VALUE as the not-set marker, and connects
 * Attribute's text hooks to it. Text goes through parseValue, which subclasses may override to
 * read other formats. It then goes either through validate, for checking, or straight into
 * setValue, for taking. allowsEmpty reports the flag given at construction, so Attribute.validate
 * lets blank text pass only when that flag is true.
 */
package norrivio;

import jclient.OrderContext;

import ji18n.Language;

import jibtypes.OrderType;

import jmarketrules.MarketRules;

import jutils.NumberUtils;
import jutils.ParseUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

/**
 * Attribute with an int value; Integer.MAX_VALUE means not set.
 */
public abstract class IntegerAttribute extends Attribute {
    private final boolean m_allowsEmpty;
    private int m_value = Integer.MAX_VALUE;

    protected IntegerAttribute(int id, String abbrev, Object selector, int orderTypes, boolean allowsEmpty, String description, Tag tag) {
        super(id, abbrev, orderTypes, tag);
        m_allowsEmpty = allowsEmpty;
    }

    public int getValue() {
        return m_value;
    }

    public void setValue(int value) {
        m_value = value;
    }

    @Override
    public boolean allowsEmpty() {
        return m_allowsEmpty;
    }

    public int parseValue(String token, OrderContext ctx) throws TradeException {
        return ParseUtils.parseInt(token);
    }

    protected void validate(int value, OrderContext ctx, OrderType orderType) throws TradeException {
        // The base check rejects only what NumberUtils.isValidInt rejects, and subclasses override
        // it to add range rules.
        if (!NumberUtils.isValidInt(value))
            throw new TradeException(Language.get("Invalid_value"));
    }

    @Override
    protected void validateText(String text, OrderContext ctx) throws TradeException {
        validate(parseValue(text, ctx), ctx, ctx.getOrderType());
    }

    @Override
    protected void takeText(String text, OrderContext ctx) throws TradeException {
        setValue(parseValue(text, ctx));
    }

    /** Formats the value for display; null means the plain number. */
    public String formatValue(MarketRules marketRules, OrderContext ctx) {
        return String.valueOf(getValue());
    }

    @Override
    protected String displayText(OrderContext ctx) {
        // The base formatValue never returns null, so the fallback matters only for overrides that
        // do.
        String text = formatValue(null, ctx);
        return text != null ? text : String.valueOf(getValue());
    }
}
