/*
 * Stores a double attribute value, with Double.MAX_VALUE marking unset, and connects Attribute's
 * text hooks to it. validateText parses the text and hands the number to the subclass's validate,
 * takeText parses and stores it, and displayText formats it with two decimals. fromFix builds a
 * fresh instance of the runtime subclass through its no-argument constructor, so every concrete
 * subclass used with it needs one.
 */
package norrivio;

import java.text.DecimalFormat;

import jclient.OrderContext;

import jfix.FixFormatter;
import jfix.FixUtils;

import jibtypes.OrderType;

import jutils.ParseUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

/**
 * Attribute with a double value; Double.MAX_VALUE means not set.
 */
public abstract class DoubleAttribute extends Attribute {
    /**
     * The pattern 0.00 keeps exactly two decimals, so 1.5 becomes 1.50, and 0.125 rounds to 0.12
     * under DecimalFormat's default half-even rounding.
     */
    public static final DecimalFormat DECIMAL_FORMAT_2 = new DecimalFormat("0.00");

    private double m_value = Double.MAX_VALUE;

    protected DoubleAttribute(int id, String abbrev, Object selector, int orderTypes, String description, Tag tag) {
        super(id, abbrev, orderTypes, tag);
    }

    public double getValue() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }

    protected abstract void validate(double value, OrderContext ctx, OrderType orderType) throws TradeException;

    @Override
    protected void validateText(String text, OrderContext ctx) throws TradeException {
        // The context must be non-null because its order type is read, and the subclass check
        // receives the parsed number rather than the text.
        validate(ParseUtils.parseDouble(text), ctx, ctx.getOrderType());
    }

    @Override
    protected void takeText(String text, OrderContext ctx) {
        setValue(ParseUtils.parseDouble(text));
    }

    @Override
    protected String displayText(OrderContext ctx) {
        StringBuffer sb = new StringBuffer();
        FixFormatter.appendFormatted(sb, DECIMAL_FORMAT_2, getValue());
        return sb.toString();
    }

    /**
     * Adds a new attribute of this class with the FIX value to the attributes; a missing value
     * adds nothing.
     */
    public void fromFix(FixUtils f, Attributes attributes, String fixValue) throws AttributeException {
        double value = FixUtils.parseFixValue(fixValue);
        if (value == Double.MAX_VALUE)
            return;
        try {
            // Reflection needs an accessible no-argument constructor on the runtime subclass, and
            // a missing or failing one is wrapped in AttributeException. The receiver itself is
            // neither changed nor added; only the new instance is.
            DoubleAttribute attr = getClass().getDeclaredConstructor().newInstance();
            attr.setValue(value);
            attributes.add(attr);
        } catch (ReflectiveOperationException e) {
            throw new AttributeException(e);
        }
    }
}
