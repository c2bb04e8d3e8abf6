/*
 * Loads scanner parameters from the file named in the parameters line, and reports that name
 * through the target when the load fails.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;

class LoadScanParamsFileAction extends PrivateHotkeyAction {
   LoadScanParamsFileAction(SimulationMgr mgr, String description) {
      super(description);
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      if (!SimulationMgr.loadScanParamsFile(getCommandName())) {
         getTarget().error("Scanner parameters not loaded from \"" + getCommandName() + "\".");
      }
   }
}
