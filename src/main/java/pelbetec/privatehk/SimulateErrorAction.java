/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateErrorAction extends NotInProgramAction {
   SimulateErrorAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
