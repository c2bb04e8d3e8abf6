/*
 * Applies the scan parameters in the parameters line to the order of the selected ticker row, and
 * shows the expected format when they are not applied.
 */
package pelbetec.privatehk;

import jclient.OrderInfo;

class GenericTopQuotesSimulation extends RowSimulation {
   GenericTopQuotesSimulation(SimulationMgr mgr, String description) {
      super(mgr, description);
   }

   void run(OrderInfo oi) {
      if (!SimulationMgr.applyScanParams(oi, getCommandName())) {
         getTarget().error("Enter bid;ask;bidSize;askSize[;volume] in the parameters line");
      }
   }
}
