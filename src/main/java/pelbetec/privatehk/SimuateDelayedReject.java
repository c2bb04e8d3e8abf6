/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimuateDelayedReject extends NotInProgramAction {
   SimuateDelayedReject(SimulationMgr mgr, String description) {
      super(description);
   }
}
