package jtable.basic;

import java.awt.Component;

/**
 * The components of a basic panel, left to right.
 */
public interface BasicPanelModel {
	Component[] getItems();
}
