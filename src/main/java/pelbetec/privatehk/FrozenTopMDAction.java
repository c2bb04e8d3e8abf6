/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class FrozenTopMDAction extends NotInProgramAction {
   FrozenTopMDAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
