/*
 * Holds a price offset for combo limit orders and is exposed as one shared instance with a fixed
 * id and tag. Values entered in a context go through validate and must pass
 * NumberUtils.isValidOffset. API values go through parseAndSet, which writes the offset with
 * setMktOffset. validateOrder reads that offset back and rejects the order unless the offset is
 * valid, the type is allowed, the combo is guaranteed and the base type is LIMIT.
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

import ji18n.Language;

import jibtypes.OrderType;
import jibtypes.TradeContext;

import jutils.ParseUtils;
import jutils.NumberUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

public class ConvertLeg2ToMktOffset extends DoubleAttribute implements Eligibility {

    public static final Tag legToMktOffsetTag = new Tag("Leg2_to_mkt_combo_offset");
    public static final ConvertLeg2ToMktOffset instance = new ConvertLeg2ToMktOffset();

    @Override
    public boolean allowsEmpty() {
        return false;
    }

    public ConvertLeg2ToMktOffset() {
        super(6866, "LEGTO",
                SelectorConsts.COMBO, -1, "", legToMktOffsetTag);
    }

    @Override
    public boolean isEligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext) {
        // Adds the combo and LIMIT base type requirements on top of the superclass eligibility; a
        // null context gives false.
        return ctx != null && ctx.getContract().isCombo()
                && super.isEligible(ctx, attributes, tradeContext)
                && ctx.getOrderType().getBaseType() == OrderType.LIMIT;
    }

    @Override
    protected void validate(double value, OrderContext ctx, OrderType orderType) throws TradeException {
        if (!NumberUtils.isValidOffset(value))
            throw new TradeException(Language.get("Invalid_combo_stop_offset"));
    }

    @Override
    public void appendDisplay(OrderContext ctx, StringBuffer out) {
        if (!NumberUtils.isValidOffset(getValue()))
            return;

        super.appendDisplay(ctx, out);
    }

    public String getApiTag() {
        return "ChangeToMktOffset";
    }

    public String getDisplayValue() {
        return String.valueOf(getValue());
    }

    public ErrorCode getErrorCode() {
        return ErrorCodes.INVALID_LEG_MKT_OFFSET;
    }

    public void parseAndSet(String apiValue, OrderCreator creator) throws OrderException {
        double offset = ParseUtils.parseDouble(apiValue);
        // Double.MAX_VALUE is refused explicitly, as is anything isValidOffset refuses, and the
        // LIMIT check uses the creator's order type, so a valid offset on a non-limit order still
        // fails.
        if (!NumberUtils.isValidOffset(offset)
                || offset == Double.MAX_VALUE
                || creator.getOrderType().getBaseType() != OrderType.LIMIT) {
            throw new OrderException(getErrorCode());
        }
        // validateOrder reads this value back through getMktOffset.
        creator.getSettings().setMktOffset(offset);
    }

    public void validateOrder(OrderInfo orderInfo, OrderCreator creator) throws OrderException {
        boolean isEligible = NumberUtils.isValidOffset(creator.getSettings().getMktOffset())
                && isAllowedType(orderInfo.getOrderType())
                && !NonGuaranteed.isNonGuaranteed(orderInfo, creator);

        // Both orderInfo's type, checked through isAllowedType, and the creator's base type must
        // be acceptable.
        if (!isEligible || creator.getOrderType().getBaseType() != OrderType.LIMIT) {
            throw new OrderException(getErrorCode());
        }
    }
}
