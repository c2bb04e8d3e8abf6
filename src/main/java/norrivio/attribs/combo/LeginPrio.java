/*
 * Holds a combo leg index limited by isValidIndex to -1, 0 or 1, starting at -1 from the
 * constructor. Values entered in a context go through validate, and API values go through
 * parseAndSet, which writes the index with setFirstFillLegIndex. validateOrder reads an index
 * through getIntSetting keyed by this class and also requires legs, an allowed type and a
 * guaranteed combo. formatValue yields null, and appendDisplay shows only 0 or 1.
 */
package norrivio.attribs.combo;

import feature.selector.SelectorConsts;

import norrivio.Attributes;
import norrivio.IntegerAttribute;
import norrivio.attribs.NonGuaranteed;
import norrivio.Eligibility;

import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jextend.ErrorCode;
import jextend.ErrorCodes;
import jextend.OrderException;

import jibtypes.OrderType;
import jibtypes.TradeContext;

import jmarketrules.MarketRules;

import jutils.ParseUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

public class LeginPrio extends IntegerAttribute implements Eligibility {

    public static final Tag firstFillLegIndexTag = new Tag("First_fill_leg_index");
    public static final LeginPrio instance = new LeginPrio();

    public LeginPrio() {
        super(6851, "LEGPRIO", SelectorConsts.COMBO,
                -1, true, "", firstFillLegIndexTag);
        // The starting value -1 passes isValidIndex but is hidden by appendDisplay.
        setValue(-1);
    }
    @Override public void appendDisplay(OrderContext ctx, StringBuffer out) {
        // Only 0 and 1 are displayed; -1 and anything outside the valid set print nothing.
        if (!isValidIndex(getValue()) || getValue() < 0) {
            return;
        }
        super.appendDisplay(ctx, out);
    }

    @Override
    protected void validate(int value, OrderContext ctx, OrderType orderType) throws TradeException {
        if (!isValidIndex(value))
            throw new TradeException(getErrorCode().getMessage());
    }

    @Override
    public String formatValue(MarketRules marketRules, OrderContext ctx) {
        return null;
    }

    @Override
    public boolean isEligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext) {
        // Besides the combo and superclass checks, the settings must allow it and the contract
        // must have legs; a null context gives false.
        return ctx != null && ctx.getContract().isCombo()
                && super.isEligible(ctx, attributes, tradeContext)
                && ctx.getSettings().isAllowed()
                && ctx.getContract().hasLegs();
    }

    @Override public boolean allowsEmpty() { return true; }

    private static boolean isValidIndex(int index) {
        return index == 0
                || index == 1
                || index == -1;
    }

    public String getApiTag() {
        return "LeginPrio";
    }

    public String getDisplayValue() {
        return String.valueOf(getValue());
    }

    public ErrorCode getErrorCode() {
        return ErrorCodes.INVALID_LEG_INDEX;
    }

    public void parseAndSet(String apiValue, OrderCreator creator) throws OrderException {
        int index = ParseUtils.parseInt(apiValue);
        // For example "2" parses to 2 and is rejected, while "-1" is accepted and stored.
        if (!isValidIndex(index))
            throw new OrderException(getErrorCode());
        creator.getSettings().setFirstFillLegIndex(index);
    }

    public void validateOrder(OrderInfo orderInfo, OrderCreator creator) throws OrderException {
        int index = creator.getSettings().getIntSetting(getClass());
        // All four conditions must hold, so an order without legs fails even when the index is -1.
        boolean isEligible = orderInfo.hasLegs()
                && isAllowedType(orderInfo.getOrderType())
                && isValidIndex(index)
                && !NonGuaranteed.isNonGuaranteed(orderInfo, creator);

        if (!isEligible)
            throw new OrderException(getErrorCode());
    }
}
