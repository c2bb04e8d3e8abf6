package pelbetec;

import javax.swing.Action;

/** Advanced order management: the orders of the Activity Monitor. */
class ShowAdvancedOrderManagement {
	static final PersistentOrderTicketAction.Factory FACTORY = new PersistentOrderTicketAction.Factory() {
		public Action create(MainWinHotkeyMgr mgr) {
			return jclient.action.ui2menu.ViewItems.firstAdvancedItem().getAction();
		}
	};
}
