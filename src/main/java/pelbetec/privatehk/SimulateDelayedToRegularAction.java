/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateDelayedToRegularAction extends NotInProgramAction {
   SimulateDelayedToRegularAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
