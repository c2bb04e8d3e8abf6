/*
 * Labelled action that calls the Trades panel's onCustomize when performed; the event's details
 * are not used.
 */
package feature.activitymonitor.ui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

class CustomizeAction extends BaseAction {
   private final TradesPanel panel;

   CustomizeAction(TradesPanel panel, String label) {
      super(label);
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent e) {
      panel.onCustomize();
   }
}
