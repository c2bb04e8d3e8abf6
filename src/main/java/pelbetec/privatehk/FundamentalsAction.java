/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class FundamentalsAction extends NotInProgramAction {
   FundamentalsAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
