package norrivio;

import jclient.OrderCreator;
import jclient.OrderInfo;

import jextend.OrderException;

import jutils.NumberUtils;

import trader.common.tag.Tag;

/**
 * Integer attribute that can also be set through the order API; its value is stored in the order
 * settings under the attribute's class.
 */
public abstract class AbstractAPIIntegerAttribute extends IntegerAttribute implements Eligibility {

    protected AbstractAPIIntegerAttribute(int id, String abbrev, Object selector, int orderTypes, boolean allowsEmpty, String description, Tag tag) {
        super(id, abbrev, selector, orderTypes, allowsEmpty, description, tag);
    }

    public String getDisplayValue() {
        return String.valueOf(getValue());
    }

    /** The stored value must be set and the order type allowed. */
    public void validateOrder(OrderInfo orderInfo, OrderCreator creator) throws OrderException {
        if (!NumberUtils.isValidInt(creator.getSettings().getIntSetting(getClass()))
                || !isAllowedType(orderInfo.getOrderType()))
            throw new OrderException(getErrorCode());
    }
}
