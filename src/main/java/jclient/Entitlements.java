package jclient;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The client's paid entitlements (e.g. "PAID_RESEARCH", "PAID_NEWS"), as the server answers
 * them. Listeners hear a change of an entitlement under its name.
 */
public class Entitlements {
	private final PropertyChangeSupport m_listeners = new PropertyChangeSupport(this);

	public boolean isEntitled(String name) {
		return ClientApp.getInstance().server().isSubscribed(name);
	}

	/** Asks the server again for paid news and paid research and tells the listeners its answers. */
	public void update() {
		m_listeners.firePropertyChange("PAID_NEWS", null, Boolean.valueOf(isEntitled("PAID_NEWS")));
		m_listeners.firePropertyChange("PAID_RESEARCH", null, Boolean.valueOf(isEntitled("PAID_RESEARCH")));
	}

	public void addListener(PropertyChangeListener listener) {
		m_listeners.addPropertyChangeListener(listener);
	}

	public void removeListener(PropertyChangeListener listener) {
		m_listeners.removePropertyChangeListener(listener);
	}
}
