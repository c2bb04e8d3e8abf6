/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class FutureTradePopupAction extends NotInProgramAction {
   FutureTradePopupAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
