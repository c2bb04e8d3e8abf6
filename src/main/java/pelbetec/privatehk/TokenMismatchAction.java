/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class TokenMismatchAction extends NotInProgramAction {
   TokenMismatchAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
