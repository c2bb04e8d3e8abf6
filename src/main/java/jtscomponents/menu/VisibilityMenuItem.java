package jtscomponents.menu;

/** A menu item that decides itself whether it is shown. */
public interface VisibilityMenuItem {
	boolean updateVisibility();
}
