/*
 * Subclasses supply, for one window, what its hotkeys act on: the frame, the hotkey manager, the
 * columns, the selection and fallback contexts, and the menu model. TabbedWindow.addTab calls
 * install only when a tab returns a context and isEnabled is true.
 */
package trader.common.hotkey;

import javax.swing.JFrame;

import jclient.MenuModel;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.order.OrderContextType;

/**
 * What hotkeys act on in one window: its frame, columns, selection and menus.
 */
public abstract class HotkeyContext {
    protected HotkeyContext(OrderContextType type) {
    }

    protected abstract OrderContextType getType();
    public abstract JFrame getFrame();
    public abstract void install();
    public abstract HotkeyMgr getHotkeyMgr();
    public abstract Columns getColumns();
    public abstract Context getSelectionContext();
    public abstract Context getFallbackContext();
    public abstract boolean isEnabled();
    public abstract MenuModel getMenuModel();
}
