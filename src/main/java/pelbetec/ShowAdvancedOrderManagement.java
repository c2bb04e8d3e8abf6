package pelbetec;

/** Advanced order management: the orders of the Activity Monitor. */
class ShowAdvancedOrderManagement {
	static final PersistentOrderTicketAction.Factory FACTORY = mgr -> jclient.action.ui2menu.ViewItems.firstAdvancedItem().getAction();
}
