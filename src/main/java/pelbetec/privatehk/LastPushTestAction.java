/*
 * Pushes a test quote for the order of the selected ticker row.
 */
package pelbetec.privatehk;

import jclient.OrderInfo;

class LastPushTestAction extends RowSimulation {
   LastPushTestAction(SimulationMgr mgr, String description) {
      super(mgr, description);
   }

   void run(OrderInfo oi) {
      SimulationMgr.pushTestQuote(oi);
   }
}
