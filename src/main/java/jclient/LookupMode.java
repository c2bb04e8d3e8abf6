package jclient;

/** The ways a contract lookup matches its text. */
class LookupMode {
	/** The list values; TypeCellRenderer compares them by identity. */
	static final String[] CODES = { "SYM", "DES", "CON", "FTT" };

	static Object descriptionLabel() { return "Description"; }

	static Object symbolLabel() { return "Symbol"; }

	static Object contractLabel() { return "Contract ID"; }

	static Object fttLabel() { return "Symbol or Description"; }
}
