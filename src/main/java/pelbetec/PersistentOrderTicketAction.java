package pelbetec;

import javax.swing.Action;

/** The order ticket; it is not part of this program. */
class PersistentOrderTicketAction {
	interface Factory {
		Action create(MainWinHotkeyMgr mgr);
	}

	static final Factory FACTORY = new Factory() {
		public Action create(MainWinHotkeyMgr mgr) {
			return jclient.action.ui2menu.ViewItems.item("Order Ticket", null).getAction();
		}
	};
}
