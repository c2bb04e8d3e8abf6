package pelbetec.privatehk;

import java.awt.event.ActionEvent;

class LoadScanParamsFileAction extends PrivateHotkeyAction {
   LoadScanParamsFileAction(SimulationMgr mgr, String description) {
      super(description);
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      SimulationMgr.loadScanParamsFile(getCommandName());
   }
}
