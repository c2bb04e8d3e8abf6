/*
 * Binds a hotkey to an order context by storing the context on it.
 */
package pelbetec;

import jclient.OrderContext;
import trader.common.hotkey.Hotkey;

class HotkeyBinder implements HotkeyContextAction {

	public void bind(Hotkey hotkey, OrderContext orderContext) {
		hotkey.setOrderContext(orderContext);
	}
}
