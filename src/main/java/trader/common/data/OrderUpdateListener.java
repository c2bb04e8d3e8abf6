package trader.common.data;

import jclient.OrderInfo;

/** Hears the updates of a placed order, or its error. */
public interface OrderUpdateListener {
	void onOrderUpdate(OrderInfo order);

	void onError(String error);
}
