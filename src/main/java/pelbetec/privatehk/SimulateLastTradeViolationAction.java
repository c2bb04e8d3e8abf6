/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateLastTradeViolationAction extends NotInProgramAction {
   SimulateLastTradeViolationAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
