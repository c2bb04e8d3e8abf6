package norrivio;

import java.util.ArrayList;
import java.util.List;

import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jextend.ErrorCodes;
import jextend.OrderException;

import jibtypes.TradeContext;

import jutils.ParseUtils;

import norrivio.attribs.NonGuaranteed;
import norrivio.attribs.combo.ComboConditionPrice;
import norrivio.attribs.combo.ConvertLeg2ToMktOffset;
import norrivio.attribs.combo.ConvertLeg2ToMktTime1;
import norrivio.attribs.combo.ConvertLeg2ToMktTime2;
import norrivio.attribs.combo.DiscretionaryPercent;
import norrivio.attribs.combo.LeginPrio;
import norrivio.attribs.combo.MaxSegmentSize;

/**
 * The combo order attributes: offers the eligible ones in order entry and applies the API
 * tag/value fields of an order created from text.
 */
public final class AttributeRegistry {
    private static final Attribute[] COMBO = {ComboConditionPrice.instance, ConvertLeg2ToMktOffset.instance,
            ConvertLeg2ToMktTime1.instance, ConvertLeg2ToMktTime2.instance, DiscretionaryPercent.instance,
            LeginPrio.instance, MaxSegmentSize.instance};

    /** The combo attributes eligible for the order in the context. */
    public static List<Attribute> eligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext) {
        List<Attribute> result = new ArrayList<>();
        for (Attribute a : COMBO) {
            if (((Eligibility) a).isEligible(ctx, attributes, tradeContext))
                result.add(a);
        }
        return result;
    }

    /**
     * Applies "Tag=value;Tag=value" fields to the order being created, then validates the order
     * against every attribute set.
     */
    public static void apply(String fields, OrderInfo orderInfo, OrderCreator creator) throws OrderException {
        List<Eligibility> set = new ArrayList<>();
        for (String field : fields.split(";")) {
            int eq = field.indexOf('=');
            String tag = (eq < 0 ? field : field.substring(0, eq)).trim();
            String value = eq < 0 ? "" : field.substring(eq + 1).trim();
            if (tag.isEmpty())
                continue;
            if (NonGuaranteed.API_TAG.equals(tag)) {
                creator.getSettings().setIntSetting(NonGuaranteed.class, ParseUtils.parseInt(value));
                continue;
            }
            Eligibility attribute = find(tag);
            if (attribute == null)
                throw new OrderException(ErrorCodes.UNKNOWN_TAG);
            attribute.parseAndSet(value, creator);
            set.add(attribute);
        }
        for (Eligibility attribute : set)
            attribute.validateOrder(orderInfo, creator);
    }

    /** The attributes as the "Tag=value;Tag=value" fields that apply reads. */
    public static String fields(Attributes attributes) {
        StringBuilder out = new StringBuilder();
        for (Attribute a : attributes)
            out.append(((Eligibility) a).getApiTag()).append('=').append(((Eligibility) a).getDisplayValue()).append(';');
        return out.toString();
    }

    /**
     * Reads the fields of an order report into the order: apply stores and checks them, and each
     * value stored becomes one of the order's attributes.
     */
    public static void read(String fields, OrderInfo orderInfo, OrderCreator creator) throws OrderException, ReflectiveOperationException {
        apply(fields, orderInfo, creator);
        for (Attribute a : COMBO) {
            double value = creator.getSettings().getDoubleSetting(a.getClass());
            if (value == Double.MAX_VALUE)
                continue;
            Attribute attribute = a.getClass().getDeclaredConstructor().newInstance();
            if (attribute instanceof DoubleAttribute)
                ((DoubleAttribute) attribute).setValue(value);
            else
                ((IntegerAttribute) attribute).setValue((int) value);
            creator.getSettings().getAttributes().add(attribute);
        }
    }

    private static Eligibility find(String apiTag) {
        for (Attribute a : COMBO) {
            if (((Eligibility) a).getApiTag().equals(apiTag))
                return (Eligibility) a;
        }
        return null;
    }
}
