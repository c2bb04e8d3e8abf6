/*
 * Holds a second integer time setting for combo limit orders under the API tag ChangeToMktTime2
 * and is exposed as one shared instance. Input entered in a context is checked by validate with
 * NumberUtils.isValidInt. API input passes through parseAndSet, which requires a valid int and a
 * LIMIT base type before calling setMktTime2. validateOrder runs the superclass checks first and
 * then refuses non-guaranteed combos.
 */
package norrivio.attribs.combo;

import feature.selector.SelectorConsts;

import norrivio.AbstractAPIIntegerAttribute;
import norrivio.Attributes;
import norrivio.attribs.NonGuaranteed;

import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jextend.ErrorCode;
import jextend.ErrorCodes;
import jextend.OrderException;

import ji18n.Language;

import jibtypes.OrderType;
import jibtypes.TradeContext;

import jutils.ParseUtils;
import jutils.NumberUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

public class ConvertLeg2ToMktTime2 extends AbstractAPIIntegerAttribute {

    public static final Tag legToMktTime2Tag = new Tag("Leg2_to_mkt_time_after_last_trade");
    public static final ConvertLeg2ToMktTime2 instance = new ConvertLeg2ToMktTime2();

    public ConvertLeg2ToMktTime2() {
        super(6861, "LEGTO",
                SelectorConsts.COMBO, -1, true,
                "", legToMktTime2Tag);
    }

    @Override
    public boolean isEligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext) {
        // A null context short-circuits to false; the contract must be a combo, the superclass
        // must accept it and the base type must be LIMIT.
        return ctx != null && ctx.getContract().isCombo()
                && super.isEligible(ctx, attributes, tradeContext)
                && ctx.getOrderType().getBaseType() == OrderType.LIMIT;
    }

    @Override
    protected void validate(int value, OrderContext ctx, OrderType orderType) throws TradeException {
        if (!NumberUtils.isValidInt(value))
            throw new TradeException(Language.get("Invalid_time"));
    }

    public String getApiTag() {
        return "ChangeToMktTime2";
    }

    public ErrorCode getErrorCode() {
        return ErrorCodes.INVALID_LEG_MKT_TIME2;
    }

    public void parseAndSet(String apiValue, OrderCreator creator) throws OrderException {
        int marketTime = ParseUtils.parseInt(apiValue);
        // Either an invalid int or a non-LIMIT creator order type throws before anything is
        // written to the settings.
        if (!NumberUtils.isValidInt(marketTime)
                || creator.getOrderType().getBaseType() != OrderType.LIMIT) {
            throw new OrderException(getErrorCode());
        }
        creator.getSettings().setMktTime2(marketTime);
    }

    @Override
    public void validateOrder(OrderInfo orderInfo, OrderCreator creator) throws OrderException {
        // A failure in the superclass check propagates first, so the non-guaranteed error appears
        // only once that check passes.
        super.validateOrder(orderInfo, creator);
        if (NonGuaranteed.isNonGuaranteed(orderInfo, creator))
            throw new OrderException(getErrorCode());
    }
}
