/*
 * Holds a discretionary percentage for combo orders whose type is DISCRETIONARY or has a LIMIT
 * base type. The value is kept on a 0 to 100 scale: fromFix multiplies the incoming FIX value by
 * 100 and rounds it to two places before adding a fresh instance to the attributes, and
 * appendDisplay prints it with DECIMAL_FORMAT_2. Input entered in a context is checked by
 * validate, and API input by parseAndSet and validateOrder, all against the same isValidPercent
 * and isDiscretionaryType rules. parseAndSet stores the percent in the creator's settings, and
 * validateOrder reads it from there.
 */
package norrivio.attribs.combo;

import feature.selector.SelectorConsts;

import norrivio.Attributes;
import norrivio.AttributeException;
import norrivio.DoubleAttribute;
import norrivio.Eligibility;

import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jextend.ErrorCode;
import jextend.ErrorCodes;
import jextend.OrderException;

import jfix.FixFormatter;
import jfix.FixUtils;

import ji18n.Language;

import jibtypes.OrderType;
import jibtypes.TradeContext;

import jutils.ParseUtils;
import jutils.NumberUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

public class DiscretionaryPercent extends DoubleAttribute implements Eligibility {

    public static final Tag discretionaryPercentTag = new Tag("Discretionary_percent");
    public static final DiscretionaryPercent instance = new DiscretionaryPercent();

    public DiscretionaryPercent() {
        super(6862, "DIS",
                SelectorConsts.COMBO, -1,
                "", discretionaryPercentTag);
    }

    @Override
    public boolean isEligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext) {
        // A null context yields false; the order type must also pass isDiscretionaryType on top of
        // the combo and superclass checks.
        return ctx != null && ctx.getContract().isCombo()
                && super.isEligible(ctx, attributes, tradeContext)
                && isDiscretionaryType(ctx.getOrderType());
    }

    @Override
    public void validate(double value, OrderContext ctx, OrderType orderType) throws TradeException {
        // A bad percent and a non-discretionary order type fail with the same message; for example
        // 100 fails because the range is half-open.
        if (!isValidPercent(value) || !isDiscretionaryType(orderType))
            throw new TradeException(Language.get("Invalid_discretionary_percent"));
    }

    @Override
    public void appendDisplay(OrderContext ctx, StringBuffer out) {
        // Zero is not shown. The stored value is already a percent, so 20 is written as DIS=20.00
        // by DECIMAL_FORMAT_2.
        if (getValue() > 0 && isValidPercent(getValue())) {
            out.append(" DIS=");
            FixFormatter.appendFormatted(out, DECIMAL_FORMAT_2, getValue());
        }
    }

    @Override
    public void fromFix(FixUtils f, Attributes attributes, String fixValue) throws AttributeException {
        // A parsed value of Double.MAX_VALUE is treated as unset and adds no attribute.
        double value = FixUtils.parseFixValue(fixValue);
        if (value != Double.MAX_VALUE) {
            // A new instance of the runtime class is created for each FIX value, so this object's
            // own value stays unchanged; any reflection failure is wrapped in AttributeException.
            try {
                // value of percent must be displayed relative to 100 scale
                // for example, 0.2 is displayed as 20
                DoubleAttribute attr  = (DoubleAttribute) this.getClass().newInstance();
                // For example a FIX value of 0.125 becomes 12.5 after the multiplication and
                // rounding to two places.
                attr.setValue(NumberUtils.round(value * 100.0, 2));
                attributes.add(attr);
            } catch (Exception e) {
                throw new AttributeException(e);
            }
        }
    }

    /**
     * Check that the percentage is set and lies in the range [0, 100)
     */
    public static boolean isValidPercent(double percent) {
        return percent != Double.MAX_VALUE && percent >= 0 && percent < 100.0;
    }

    public static boolean isDiscretionaryType(OrderType type) {
        // DISCRETIONARY is accepted by identity whatever its base type, and any type whose base
        // type is LIMIT is accepted too; the type must not be null, since getBaseType is called on
        // it.
        return type == OrderType.DISCRETIONARY
                || type.getBaseType() == OrderType.LIMIT;
    }

    private void validatePercent(double value, OrderType orderType) throws OrderException {
        if (!isValidPercent(value) || !isDiscretionaryType(orderType)) {
            throw new OrderException(getErrorCode());
        }
    }

    public ErrorCode getErrorCode() {
        return ErrorCodes.INVALID_DISCRETIONARY_PCT;
    }

    public String getApiTag() {
        return "DiscretionaryPct";
    }

    public String getDisplayValue() {
        return String.valueOf(getValue());
    }

    public void validateOrder(OrderInfo orderInfo, OrderCreator creator) throws OrderException {
        // The stored percent is checked against the creator's current order type, so changing the
        // type after parsing can make a stored percent fail here.
        validatePercent(creator.getSettings().getDiscretionaryPercent(), creator.getOrderType());
    }

    public void parseAndSet(String apiValue, OrderCreator creator) throws OrderException {
        double percent = ParseUtils.parseDouble(apiValue);
        // API input is taken as already on the 0 to 100 scale, unlike fromFix, which multiplies by
        // 100; the value is stored only after it passes validation.
        validatePercent(percent, creator.getOrderType());
        creator.getSettings().setDiscretionaryPercent(percent);
    }
}
