/*
 * Holds a non-negative price condition for combo orders on futures. It is checked along two
 * routes: validate handles values entered against an OrderContext and throws TradeException, while
 * parseAndSet and validateOrder handle values arriving through the API on an OrderCreator and
 * throw OrderException. Both routes use isPositive, so zero passes and negatives or NaN fail.
 * parseAndSet stores the price in the creator's settings under this class's key, and validateOrder
 * reads it back from that same key.
 */
package norrivio.attribs.combo;

import feature.selector.SelectorConsts;

import norrivio.Attributes;
import norrivio.DoubleAttribute;
import norrivio.Eligibility;
import norrivio.attribs.NonGuaranteed;

import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jextend.ErrorCode;
import jextend.ErrorCodes;
import jextend.OrderException;

import jibtypes.OrderType;
import jibtypes.TradeContext;

import jutils.NumberUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

public class ConditionPrice extends DoubleAttribute implements Eligibility {
    private final String m_apiTag;

    /**
     * The constructor is protected, so instances come from subclasses or this package; apiTag is
     * both the name passed to the superclass and the value getApiTag returns.
     */
    protected ConditionPrice(int id, Tag tag, String apiTag) {
        super(id, apiTag, SelectorConsts.COMBO, -1, "", tag);
        this.m_apiTag = apiTag;
    }

    @Override
    public boolean isEligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext) {
        // The contract must be a combo that is also a future, and the settings must allow it; a
        // null context short-circuits to false before any getter is called.
        return ctx != null && ctx.getContract().isCombo()
                && ctx.getContract().isFuture()
                && ctx.getSettings().isAllowed();
    }

    @Override
    public void validate(double value, OrderContext ctx, OrderType orderType) throws TradeException {
        if (!isPositive(value))
            throw new TradeException(ErrorCodes.INVALID_CONDITION_PRICE.getMessage());
    }

    /**
     * Negative values and Double.MAX_VALUE are not displayed.
     */
    @Override
    public void appendDisplay(OrderContext ctx, StringBuffer out) {
        if (!isPositive(getValue()))
            return;

        if (getValue() == Double.MAX_VALUE)
            return;

        super.appendDisplay(ctx, out);
    }

    /**
     * Returns true if the value is zero or greater. NaN gives false.
     */
    public static boolean isPositive(double value) {
        return value >= 0;
    }

    private void validatePrice(double value) throws OrderException {
        if (!isPositive(value))
            throw new OrderException(getErrorCode());
    }

    public ErrorCode getErrorCode() {
        return ErrorCodes.INVALID_CONDITION_PRICE;
    }

    public String getApiTag() {
        return m_apiTag;
    }

    public String getDisplayValue() {
        return String.valueOf(getValue());
    }

    public void validateOrder(OrderInfo orderInfo, OrderCreator creator) throws OrderException {
        // Non-combo orders and non-guaranteed combos are refused outright, before the stored price
        // is examined.
        if (!orderInfo.isCombo() || NonGuaranteed.isNonGuaranteed(orderInfo, creator)) {
            throw new OrderException(ErrorCodes.PRICE_CONDITION_NOT_SUPPORTED);
        }
        // The price is read from settings keyed by this class, the same key parseAndSet writes to.
        validatePrice(creator.getSettings().getDoubleSetting(getClass()));

        // Bound order is checked only when both bounds are valid prices; for example lower 10 with
        // upper 5 fails, while lower 10 with an invalid upper passes.
        if (NumberUtils.isValidPrice(creator.getSettings().getLowerBound())) {
            if (NumberUtils.isValidPrice(creator.getSettings().getUpperBound())) {
                if (creator.getSettings().getUpperBound() < creator.getSettings().getLowerBound()) {
                    throw new OrderException(getErrorCode());
                }
            }
        }

        // Validate ConID
        if (PriceConditionConid.isSpecified(creator.getSettings())
                && !NumberUtils.isValidInt(creator.getSettings().getIntSetting(PriceConditionConid.class))) {
            throw new OrderException(ErrorCodes.INVALID_CONDITION_CONID);
        }
    }

    public void parseAndSet(String apiValue, OrderCreator creator) throws OrderException {
        try {
            // Text such as "abc" raises NumberFormatException and gets the same error code as a
            // parsed but negative value like "-1.5", which fails in validatePrice.
            double value = Double.parseDouble(apiValue);
            validatePrice(value);
            // The setting is written only after validation passes, so a rejected value leaves the
            // previous setting untouched.
            creator.getSettings().setDoubleSetting(getClass(), value);
        } catch (NumberFormatException e) {
            throw new OrderException(getErrorCode());
        }
    }
}
