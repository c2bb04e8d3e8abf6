package trader.common.hotkey;

import javax.swing.Action;
import javax.swing.KeyStroke;

import jclient.OrderContext;

/** A key stroke and the action it runs; before each run it is bound to the focused order context. */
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

	public void setOrderContext(OrderContext orderContext) { m_orderContext = orderContext; }
}
