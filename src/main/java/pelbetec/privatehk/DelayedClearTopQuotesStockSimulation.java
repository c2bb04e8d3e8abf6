/*
 * Row simulation that hands later() a task which clears the order info's top quote data when the
 * task runs.
 */
package pelbetec.privatehk;

import jclient.OrderInfo;

class DelayedClearTopQuotesStockSimulation extends RowSimulation {
   DelayedClearTopQuotesStockSimulation(SimulationMgr mgr, String description) {
      super(mgr, description);
   }

   void run(final OrderInfo oi) {
      later(new Runnable() {
         public void run() {
            SimulationMgr.clearTopData(oi);
         }
      });
   }
}
