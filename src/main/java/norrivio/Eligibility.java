package norrivio;

import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jextend.ErrorCode;
import jextend.OrderException;

import jibtypes.TradeContext;

/**
 * An attribute offered only where eligible, which API clients can also set by its tag.
 */
public interface Eligibility {
    boolean isEligible(OrderContext ctx, Attributes attributes, TradeContext tradeContext);

    String getApiTag();

    ErrorCode getErrorCode();

    String getDisplayValue();

    void parseAndSet(String apiValue, OrderCreator creator) throws OrderException;

    void validateOrder(OrderInfo orderInfo, OrderCreator creator) throws OrderException;
}
