/*
 * Row simulation that hands later() a task which requests market data for the order info when the
 * task runs.
 */
package pelbetec.privatehk;

import jclient.OrderInfo;

class DelayedTopQuotesStockSimulation extends RowSimulation {
   DelayedTopQuotesStockSimulation(SimulationMgr mgr, String description) {
      super(mgr, description);
   }

   void run(final OrderInfo oi) {
      later(new Runnable() {
         public void run() {
            SimulationMgr.requestMarketData(oi);
         }
      });
   }
}
