/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class ForceSLBFeeRerateAction extends NotInProgramAction {
   ForceSLBFeeRerateAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
