/*
 * A double attribute for the scale price step, with a shared INSTANCE and the public no-argument
 * constructor that DoubleAttribute.fromFix instantiates by reflection. The -1 mask allows it for
 * every order type.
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
 * Price step between the components of a scale order.
 */
public class ScaleIncrement extends DoubleAttribute {
    public static final ScaleIncrement INSTANCE = new ScaleIncrement();

    public ScaleIncrement() {
        super(6871, "SCALEINC", null, -1, "", new Tag("Scale_Incr"));
    }

    @Override
    protected void validate(double value, OrderContext ctx, OrderType orderType) throws TradeException {
        // Zero and negative steps fail even when isValidPrice accepts them.
        if (!NumberUtils.isValidPrice(value) || value <= 0)
            throw new TradeException(Language.get("Invalid_scale_increment"));
    }
}
