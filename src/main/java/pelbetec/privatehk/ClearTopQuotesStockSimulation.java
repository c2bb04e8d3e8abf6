/*
 * Row simulation that clears the order info's top quote data straight away, through
 * SimulationMgr.clearTopData.
 */
package pelbetec.privatehk;

import jclient.OrderInfo;

class ClearTopQuotesStockSimulation extends RowSimulation {
   ClearTopQuotesStockSimulation(SimulationMgr mgr, String description) {
      super(mgr, description);
   }

   void run(OrderInfo oi) {
      SimulationMgr.clearTopData(oi);
   }
}
