package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import jclient.ClientApp;

/** Asks the server again for the client's paid entitlements and announces them. */
class NewsPermissionUpdateAction extends PrivateHotkeyAction {
   NewsPermissionUpdateAction(SimulationMgr mgr, String description) {
      super(description);
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      ClientApp.getInstance().getEntitlements().update();
   }
}
