/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateTimeAndSalesAsk extends NotInProgramAction {
   SimulateTimeAndSalesAsk(SimulationMgr mgr, String description) {
      super(description);
   }
}
