package jtscomponents;

import javax.swing.JMenu;

import trader.common.tag.Tag;

/** A submenu titled by a tag. */
public class SubMenu extends JMenu {
	public SubMenu(Tag tag) { super(String.valueOf(tag)); }
}
