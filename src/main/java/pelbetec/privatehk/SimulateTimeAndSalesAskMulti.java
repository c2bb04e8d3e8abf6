/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateTimeAndSalesAskMulti extends NotInProgramAction {
   SimulateTimeAndSalesAskMulti(SimulationMgr mgr, String description) {
      super(description);
   }
}
