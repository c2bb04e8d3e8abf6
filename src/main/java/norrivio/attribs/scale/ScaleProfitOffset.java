/*
 * A double attribute for the scale profit-taking offset, allowed for every order type through the
 * -1 mask. Its no-argument constructor is what DoubleAttribute.fromFix instantiates by reflection.
 */
package norrivio.attribs.scale;

import jclient.OrderContext;

import ji18n.Language;

import jibtypes.OrderType;

import jutils.NumberUtils;

import norrivio.DoubleAttribute;

import trader.common.TradeException;
import trader.common.tag.Tag;

/**
 * Offset from the fill price at which a scale order's profit-taking order is placed.
 */
public class ScaleProfitOffset extends DoubleAttribute {
    public static final ScaleProfitOffset INSTANCE = new ScaleProfitOffset();

    public ScaleProfitOffset() {
        super(6874, "SCALEPROFIT", null, -1, "", new Tag("Scale_Profit_Offset"));
    }

    @Override
    protected void validate(double value, OrderContext ctx, OrderType orderType) throws TradeException {
        // An offset of 0 or below fails even when isValidPrice accepts it.
        if (!NumberUtils.isValidPrice(value) || value <= 0)
            throw new TradeException(Language.get("Invalid_scale_profit_offset"));
    }
}
