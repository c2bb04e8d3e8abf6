package pelbetec;

/** Brings one menu entry up to date each time the menu is shown. */
interface MenuChangeListener {
	void refresh();
}
