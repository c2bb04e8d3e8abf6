package trader.action;

import jclient.ClientApp;

import pelbetec.HotkeyMgr;

/**
 * The client's shared actions and their hotkeys.
 */
public class ActionManager {
    public HotkeyMgr getHotkeyManager() {
        return ClientApp.getInstance().getHotkeyMgr();
    }
}
