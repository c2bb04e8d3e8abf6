package jclient;

/**
 * The menus of one window; the window manager finds a window by it.
 */
public class MenuModel {
}
