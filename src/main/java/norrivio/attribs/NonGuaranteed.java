package norrivio.attribs;

import jclient.OrderCreator;
import jclient.OrderInfo;

/**
 * A combo order is non-guaranteed when its NonGuaranteed setting is 1: its legs may fill
 * separately.
 */
public final class NonGuaranteed {
    public static final String API_TAG = "NonGuaranteed";

    public static boolean isNonGuaranteed(OrderInfo orderInfo, OrderCreator creator) {
        return orderInfo.isCombo() && creator.getSettings().getIntSetting(NonGuaranteed.class) == 1;
    }
}
