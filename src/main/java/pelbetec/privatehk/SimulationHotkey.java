package pelbetec.privatehk;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Owner of the simulation tool: one SimulationMgr, opened by the private hotkey Ctrl+Alt+Shift+S
 * in any window of the program, or by a menu item through open.
 */
public final class SimulationHotkey implements KeyEventDispatcher {
   private static final int MODIFIERS = InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK
         | InputEvent.SHIFT_DOWN_MASK;
   private static SimulationMgr s_mgr;

   private SimulationHotkey() {
   }

   /** Registers the private hotkey; called once at start. */
   public static void install() {
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new SimulationHotkey());
   }

   /** Opens the simulation window for the invoking component. */
   public static void open(Component invoker) {
      if (s_mgr == null) {
         s_mgr = new SimulationMgr();
         s_mgr.registerActions();
      }
      s_mgr.showWindow(invoker);
   }

   public boolean dispatchKeyEvent(KeyEvent e) {
      if (e.getID() != KeyEvent.KEY_PRESSED || e.getKeyCode() != KeyEvent.VK_S
            || (e.getModifiersEx() & MODIFIERS) != MODIFIERS) {
         return false;
      }
      open(e.getComponent());
      return true;
   }
}
