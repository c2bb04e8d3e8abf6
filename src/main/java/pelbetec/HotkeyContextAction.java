/*
 * Binds a hotkey to an order context before the hotkey's action runs.
 */
package pelbetec;

import jclient.OrderContext;
import trader.common.hotkey.Hotkey;

interface HotkeyContextAction {
	void bind(Hotkey hotkey, OrderContext orderContext);
}
