package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import feature.analystaction.data.AnalystActionModel;

/** Hands the analyst-action XML of the parameters line to the Analyst Actions model. */
class SendClickActions extends PrivateHotkeyAction {
   SendClickActions(SimulationMgr mgr, String description) {
      super(description);
   }

   String xml() throws Exception {
      return getCommandName();
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      try {
         AnalystActionModel.get().setXml(xml());
      } catch (Exception ex) {
         getTarget().error("Analyst actions not loaded: " + ex);
      }
   }
}
