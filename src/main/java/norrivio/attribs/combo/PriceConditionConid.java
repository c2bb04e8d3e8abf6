package norrivio.attribs.combo;

import jclient.OrderSettings;

import jutils.NumberUtils;

/**
 * The contract whose price triggers a price condition, stored under this class.
 */
final class PriceConditionConid {
    static boolean isSpecified(OrderSettings settings) {
        return NumberUtils.isValidInt(settings.getIntSetting(PriceConditionConid.class));
    }
}
