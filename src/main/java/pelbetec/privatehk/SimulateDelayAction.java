/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateDelayAction extends NotInProgramAction {
   SimulateDelayAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
