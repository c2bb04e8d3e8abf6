package pelbetec.privatehk;

import jclient.OrderInfo;

class DelayedClearTopQuotesStockSimulation extends RowSimulation {
   DelayedClearTopQuotesStockSimulation(SimulationMgr mgr, String description) {
      super(mgr, description);
   }

   void run(OrderInfo oi) {
      later(() -> SimulationMgr.clearTopData(oi));
   }
}
