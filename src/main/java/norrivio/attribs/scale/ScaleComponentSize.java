/*
 * Shares parsing and checking for scale component sizes. A quantity text is parsed, and any result
 * that is unset, fractional or above Integer.MAX_VALUE becomes the not-set marker. validate then
 * rejects that marker, along with zero and negative sizes.
 */
package norrivio.attribs.scale;

import feature.market.QuantityParser;

import jclient.OrderContext;

import ji18n.Language;

import jibtypes.OrderType;

import jutils.NumberUtils;

import norrivio.IntegerAttribute;

import trader.common.TradeException;
import trader.common.tag.Tag;

/**
 * Size of a scale order component; typed as a quantity ("500", "2.5K") and must be a positive
 * whole number.
 */
abstract class ScaleComponentSize extends IntegerAttribute {
    ScaleComponentSize(int id, String abbrev, Tag tag) {
        super(id, abbrev, null, -1, true, "", tag);
    }

    @Override
    public int parseValue(String token, OrderContext ctx) {
        double q = QuantityParser.parse(token);
        // A parsed 500 stays 500, while 2.5 is not whole and maps to Integer.MAX_VALUE, which
        // validate then rejects.
        return q == Double.MAX_VALUE || q != Math.rint(q) || q > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) q;
    }

    @Override
    protected void validate(int value, OrderContext ctx, OrderType orderType) throws TradeException {
        if (!NumberUtils.isValidInt(value) || value <= 0)
            throw new TradeException(Language.get("Invalid_scale_component_size"));
    }
}
