/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class StkDataSimulateAction extends NotInProgramAction {
   StkDataSimulateAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
