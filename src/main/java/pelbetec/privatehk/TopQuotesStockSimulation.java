/*
 * Requests market data for the order of the selected ticker row.
 */
package pelbetec.privatehk;

import jclient.OrderInfo;

class TopQuotesStockSimulation extends RowSimulation {
   TopQuotesStockSimulation(SimulationMgr mgr, String description) {
      super(mgr, description);
   }

   void run(OrderInfo oi) {
      SimulationMgr.requestMarketData(oi);
   }
}
