package jclient.page;

import javax.swing.Action;

/** A page that is opened by running its action. */
public class ActionPageId extends PageId {
	private final Action m_action;

	public ActionPageId(Action action) {
		super(String.valueOf(action.getValue(Action.NAME)), false);
		m_action = action;
	}

	public Action getAction() { return m_action; }
}
