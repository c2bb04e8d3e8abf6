package jclient;

import javax.swing.JComponent;

/** What a window shows in its center: on the main frame, the trading pages. */
public class WindowDelegate {
	private final JComponent m_component;

	WindowDelegate(JComponent component) { m_component = component; }

	public JComponent getComponent() { return m_component; }

	public static class Factory {
		private final ClientApp m_app;

		Factory(ClientApp app) { m_app = app; }

		public WindowDelegate create(boolean closeEnabled, boolean minimizeEnabled) {
			return new WindowDelegate(m_app.pages().getComponent());
		}
	}
}
