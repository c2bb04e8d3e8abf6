/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateHaltResumeAction extends NotInProgramAction {
   SimulateHaltResumeAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
