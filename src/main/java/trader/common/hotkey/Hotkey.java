package trader.common.hotkey;

import javax.swing.Action;
import javax.swing.KeyStroke;

import jclient.OrderContext;

/** A key stroke that runs an action on the order context it was bound to. */
public class Hotkey {
	private final KeyStroke m_key;
	private final Action m_action;
	private OrderContext m_orderContext;

	public Hotkey(KeyStroke key, Action action) {
		m_key = key;
		m_action = action;
	}

	public KeyStroke getKeyStroke() { return m_key; }

	public Action getAction() { return m_action; }

	public OrderContext getOrderContext() { return m_orderContext; }

	public void setOrderContext(OrderContext orderContext) { m_orderContext = orderContext; }
}
