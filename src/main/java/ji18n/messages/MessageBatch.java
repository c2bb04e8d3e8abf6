package ji18n.messages;

import java.util.ArrayList;
import java.util.List;

/** Messages collected to be shown to the user together. */
public class MessageBatch {
	private final List<String> m_messages = new ArrayList<>();

	public MessageBatch add(String message) {
		m_messages.add(message);
		return this;
	}

	public List<String> getMessages() { return m_messages; }

	public boolean isEmpty() { return m_messages.isEmpty(); }
}
