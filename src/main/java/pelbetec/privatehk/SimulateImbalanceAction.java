/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateImbalanceAction extends NotInProgramAction {
   SimulateImbalanceAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
