package pelbetec;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * The mouse hotkeys of the price ladder: a click in a column runs the action bound to the
 * column's colour entity; with Alt held no action applies.
 */
public class ClickTraderHotkeyMgr {
    private final Map<Integer, HotkeyAction> m_actions = new HashMap<>();

    public void bind(int colorEntity, HotkeyAction action) { m_actions.put(colorEntity, action); }

    public HotkeyAction findAction(MouseEvent lastMouse, InputEvent e, int colorEntity) {
        if (lastMouse == null || e.isAltDown())
            return null;
        return m_actions.get(colorEntity);
    }
}
