/*
 * Holds a maximum segment size for combo orders, bounded above by the maximum display size of the
 * context or the creator. For contracts whose size display is FACTOR_COMBO, text input is parsed
 * by MarketRules.parseComboSize, and output always goes through the contract's size display. API
 * input goes through parseAndSet, which applies the same upper bound as validate before storing
 * the size with setMaxSegmentSize.
 */
package norrivio.attribs.combo;

import feature.selector.SelectorConsts;

import norrivio.AbstractAPIIntegerAttribute;
import norrivio.Attributes;

import jclient.OrderContext;
import jclient.OrderCreator;

import jextend.ErrorCode;
import jextend.ErrorCodes;
import jextend.OrderException;

import ji18n.Language;

import jibtypes.OrderType;
import jibtypes.TradeContext;

import jmarketrules.MarketRules;

import belvalio.SizeDisplayType;

import jutils.ParseUtils;
import jutils.NumberUtils;

import trader.common.TradeException;
import trader.common.tag.Tag;

public class MaxSegmentSize extends AbstractAPIIntegerAttribute {

    public static final Tag maxLeginComboSizeTag = new Tag("Max_legin_combo_size");
    public static final MaxSegmentSize instance = new MaxSegmentSize();

    public MaxSegmentSize() {
        super(6852, "LEGICE", SelectorConsts.COMBO,
                -1, true, "", maxLeginComboSizeTag);
    }

    @Override
    public boolean isEligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext) {
        return super.isEligible(ctx, attributes, tradeContext)
                && ctx != null && ctx.getContract().isCombo();
    }

    @Override
    public String formatValue(MarketRules marketRules, OrderContext ctx) {
        // Formatting goes through the contract's size display, matching the parsing path used for
        // FACTOR_COMBO contracts.
        return ctx.getContract().getSizeDisplay().formatSize(getValue());
    }

    @Override
    public int parseValue(String token, OrderContext ctx) throws TradeException {
        // Every other display type falls back to the superclass parser.
        if (ctx.getContract().getSizeDisplay().getDisplayType() == SizeDisplayType.FACTOR_COMBO) {
            return MarketRules.parseComboSize(token, ctx.getContract());
        }
        return super.parseValue(token, ctx);
    }

    @Override
    public void validate(int value, OrderContext ctx, OrderType orderType) throws TradeException {
        // For example, with a maximum display size of 500, a value of 500 passes and 501 fails;
        // any value isValidInt refuses fails regardless.
        if (!NumberUtils.isValidInt(value) || value > ctx.getMaxDisplaySize())
            throw new TradeException(Language.get("Invalid_combo_display_size"));
    }

    public String getApiTag() {
        return "MaxSegSize";
    }

    public ErrorCode getErrorCode() {
        return ErrorCodes.INVALID_MAX_SEGMENT_SIZE;
    }

    public void parseAndSet(String apiValue, OrderCreator creator) throws OrderException {
        int max = ParseUtils.parseInt(apiValue);
        // The bound comes from the creator rather than a context, so API input obeys the same
        // upper limit as input entered through validate.
        if (!NumberUtils.isValidInt(max) || max > creator.getMaxDisplaySize())
            throw new OrderException(getErrorCode());
        creator.getSettings().setMaxSegmentSize(max);
    }
}
