/*
 * Passes this action's target and the parameters line to the manager's simulation of missing
 * market-data permissions.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;

class SimulateNoMDPermissions extends PrivateHotkeyAction {
   private final SimulationMgr mgr;

   SimulateNoMDPermissions(SimulationMgr mgr, String description) {
      super(description);
      this.mgr = mgr;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      mgr.simulateNoDataPermissions(getTarget(), getCommandName());
   }
}
