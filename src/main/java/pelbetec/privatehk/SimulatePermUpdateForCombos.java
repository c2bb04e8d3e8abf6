/*
 * Passes this action's target and the parameters line to the manager's simulation of combo
 * permissions, and keeps the manager it was given.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;

class SimulatePermUpdateForCombos extends PrivateHotkeyAction {
   private final SimulationMgr mgr;

   SimulatePermUpdateForCombos(SimulationMgr mgr, String description) {
      super(description);
      this.mgr = mgr;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      mgr.simulateComboPermissions(getTarget(), getCommandName());
   }
}
