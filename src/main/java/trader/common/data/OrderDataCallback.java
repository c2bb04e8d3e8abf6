package trader.common.data;

import jclient.OrderInfo;

/** Receives the orders a request finds, or the error that ended it. */
public interface OrderDataCallback {
	void onOrder(OrderInfo order);

	void onError(String error);
}
